/*
 * Regions-list click handler for LifeMapsDialog, which marks the tapped region. A region with maps
 * fills the maps list and keeps the dialog open. A region whose maps are null or empty closes the
 * dialog and is reported straight to the regions listener with the current type.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.adapter.LifeMapsAdapter
import com.rendalio.misu.adapter.LifeRegionsAdapter
import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class LifeRegionItemClickListener(private val dialog: LifeMapsDialog, private val regionsHolder: Ref.ObjectRef<*>, private val mapsHolder: Ref.ObjectRef<*>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (regionsHolder.element as LifeRegionsAdapter).setSelectedPosition(position)
        (regionsHolder.element as LifeRegionsAdapter).notifyDataSetChanged()
        val entity = (regionsHolder.element as LifeRegionsAdapter).data[position] as LifeMapsEntity.Regions
        if (!entity.maps.isNullOrEmpty()) {
            (mapsHolder.element as LifeMapsAdapter).setList(entity.maps)
            (mapsHolder.element as LifeMapsAdapter).notifyDataSetChanged()
            // Type is 1 for the region named "附近" and 2 for any other. For example, tapping "附近"
            // with three maps shows those three, and later map clicks report type 1.
            if (TextUtils.equals(entity.region, "附近")) {
                 LifeMapsDialog.setType(dialog,1)
            } else {
                 LifeMapsDialog.setType(dialog,2)
            }
        } else {
            dialog.dismissDialog()
            LifeMapsDialog.getRegionsListener(dialog).onRegionSelected(entity, LifeMapsDialog.getType(dialog))
        }
    }
}
