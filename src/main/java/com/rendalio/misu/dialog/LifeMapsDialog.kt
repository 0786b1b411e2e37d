/*
 * Shows a partial-shadow popup with two vertical lists, one of regions and one of the maps
 * belonging to a region, both filled from the region list passed in. The maps list starts with the
 * first region's maps. Clicks on either list go to listener objects that receive this dialog and
 * the adapters wrapped in Ref holders. Through the companion, those listeners reach the two
 * callback interfaces and the type value.
 */
package com.rendalio.misu.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LifeMapItemClickListener
import app.dialog.LifeRegionItemClickListener
import com.lxj.xpopup.impl.PartShadowPopupView
import com.rendalio.misu.R
import com.rendalio.misu.adapter.LifeMapsAdapter
import com.rendalio.misu.adapter.LifeRegionsAdapter
import com.rendalio.misu.entity.LifeMapsEntity
import kotlin.jvm.internal.Ref

class LifeMapsDialog(context: Context, val list: MutableList<LifeMapsEntity.Regions>, val listeners: PriorityListener, val listenerRgions: RegionsListener) :
    PartShadowPopupView(context) {
    var mapsView: RecyclerView? = null
    var regionsView: RecyclerView? = null
    /**
     * Starts at 1. The companion's getType and setType are the accessors given to the click
     * listeners.
     */
    var type: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_life_maps
    }

    interface PriorityListener {
        fun onMapSelected(regions: LifeMapsEntity.Map, i: Int)
    }

    interface RegionsListener {
        fun onRegionSelected(regions: LifeMapsEntity.Regions, i: Int)
    }

    override fun onCreate() {
        super.onCreate()
        regionsView = findViewById(R.id.rvRegions)
        mapsView = findViewById(R.id.rvMaps)
        regionsView?.layoutManager = LinearLayoutManager(context)
        mapsView?.layoutManager = LinearLayoutManager(context)
        var regionsAdapter = LifeRegionsAdapter()
        regionsView?.adapter = regionsAdapter
        var mapsAdapter = LifeMapsAdapter()
        mapsView?.adapter = mapsAdapter
        regionsAdapter.setList(list)
        // With an empty region list, the maps adapter gets no data at all. With three regions,
        // only the maps at index 0 are shown at first.
        if (list.size > 0)
            mapsAdapter.setList(list.get(0).maps)
        // The region click listener is given both adapters, so a region click can reach the maps
        // list as well as the region list.
        regionsAdapter.setOnItemClickListener(LifeRegionItemClickListener(this, Ref.ObjectRef<LifeRegionsAdapter>().apply { element = regionsAdapter }, Ref.ObjectRef<LifeMapsAdapter>().apply { element = mapsAdapter }))
        // The map click listener gets only the maps adapter and this dialog. It reaches
        // PriorityListener through getPriorityListener.
        mapsAdapter.setOnItemClickListener(LifeMapItemClickListener(this, Ref.ObjectRef<LifeMapsAdapter>().apply { element = mapsAdapter }))
    }

    fun dismissDialog() {
        dismiss()
    }

    // Give the item click listeners access to the callbacks and the type
    companion object {
        fun getPriorityListener(dialog: LifeMapsDialog): PriorityListener = dialog.listeners

        fun getRegionsListener(dialog: LifeMapsDialog): RegionsListener = dialog.listenerRgions

        fun getType(dialog: LifeMapsDialog): Int = dialog.type

        fun setType(dialog: LifeMapsDialog, type: Int) {
            dialog.type = type
        }
    }

}
