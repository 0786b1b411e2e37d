/*
 * Applies a chosen sort type to the search fragment's distance label and sortType, then reloads.
 */
package app.ui.callback

import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import kotlin.jvm.internal.Ref

class SortTypeCallback(val owner: SearchLifeSortClickListener, val listHolder: MutableList<LifeCategoriesEntity.ChildCategory>) : LifeSortTypeDialog.PriorityListener {
    override fun onTypeSelected(position: Int) {
        // Unlike the category picker, position indexes listHolder directly, with no offset for an
        // all entry.
        owner.fragment.distanceText!!.text = listHolder[position].name
        owner.fragment.sortType = listHolder[position].code.toString()
        owner.fragment.loaddata()
    }
}
