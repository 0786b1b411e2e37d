/*
 * Handles a tap on the first-level category list by selecting that row in the adapter and moving
 * the dialog's pager to the same position.
 */
package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.adapter.CategoryFirstAdapter
import com.rendalio.misu.dialog.CategoryShowDialog
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class CategoryItemClickListener constructor(
    private val dialog: CategoryShowDialog,
    private val adapter: CategoryFirstAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.selectItem(position)
        // Passing false switches pages without a scroll animation, and a null pager skips the
        // switch.
        dialog.viewPager?.setCurrentItem(position, false)
    }
}
