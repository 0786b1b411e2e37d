/*
 * Marks the tapped sort type as selected, redraws the list, tells the dialog, and then hands the
 * position to the dialog's listener.
 */
package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.adapter.LifeSortTypeAdapter
import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class SortTypeItemClickListener(private val dialog: LifeSortTypeDialog, private val adapter: Ref.ObjectRef<LifeSortTypeAdapter>) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter is read through the Ref box at click time, and the qualifier is needed
        // because the callback's own adapter parameter shadows it.
        this@SortTypeItemClickListener.adapter.element.setSelectedPosition(position)
        this@SortTypeItemClickListener.adapter.element.notifyDataSetChanged()
        dialog.onItemSelected()
        LifeSortTypeDialog.getListener(dialog).onTypeSelected(position)
    }
}
