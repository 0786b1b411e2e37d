/*
 * Item click handler for LifeCategoriesDialog. It reads the adapter through a shared Ref holder,
 * whose element must already be a LifeCategoriesAdapter. It marks and redraws the chosen row,
 * dismisses the dialog, then reports the position to the dialog's listener.
 */
package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.adapter.LifeCategoriesAdapter
import com.rendalio.misu.dialog.LifeCategoriesDialog
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref

class LifeCategoryItemClickListener(private val dialog: LifeCategoriesDialog, private val holder: Ref.ObjectRef<*>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (holder.element as LifeCategoriesAdapter).setSelectedPosition(position)
        (holder.element as LifeCategoriesAdapter).notifyDataSetChanged()
        dialog.dismissDialog()
        LifeCategoriesDialog.getListeners(dialog).onCategorySelected(position)
    }
}
