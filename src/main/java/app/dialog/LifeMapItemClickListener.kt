/*
 * Maps-list click handler for LifeMapsDialog: it marks and redraws the row, closes the dialog,
 * then reports the tapped Map together with the dialog's current type.
 */
package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.adapter.LifeMapsAdapter
import com.rendalio.misu.dialog.LifeMapsDialog
import com.rendalio.misu.entity.LifeMapsEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class LifeMapItemClickListener(private val dialog: LifeMapsDialog, private val mapsHolder: Ref.ObjectRef<*>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (mapsHolder.element as LifeMapsAdapter).setSelectedPosition(position)
        (mapsHolder.element as LifeMapsAdapter).notifyDataSetChanged()
        dialog.dismissDialog()
        // The list read here is the one that a region click last put into the maps adapter.
        LifeMapsDialog.getPriorityListener(dialog).onMapSelected((mapsHolder.element as LifeMapsAdapter).data[position] as LifeMapsEntity.Map, LifeMapsDialog.getType(dialog))
    }
}
