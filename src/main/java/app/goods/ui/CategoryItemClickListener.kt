/*
 * Opens a keyword search for the tapped subcategory, taking it from the category entity's
 * all_children at the clicked position.
 */
package app.goods.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.activity.SearchActivity
import com.rendalio.misu.adapter.CategoryListAdapter
import com.rendalio.misu.entity.CategoryEntity
import com.chad.library.adapter.base.listener.OnItemClickListener

class CategoryItemClickListener(private val adapter: CategoryListAdapter, private val entity: CategoryEntity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null all_children makes the click do nothing.
        val sub = entity.all_children?.get(position)
        sub?.let {
            // Falls back to the title when there is no search value
            val searchValue = it.searchValue
            // Blank counts as missing, so a searchValue of only spaces also searches by title.
            val kw = if (searchValue.isNullOrBlank()) it.title else searchValue
            // Uses the CategoryListAdapter's context, not the library adapter passed to
            // onItemClick.
            SearchActivity.launchWithKeyWord(this.adapter.context, kw)
        }
    }
}
