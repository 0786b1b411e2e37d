/*
 * Applies a deal type picked in the popup to the search fragment: it shows the type's name, stores
 * its code as the string dealType, then reloads.
 */
package app.ui.callback

import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity

class CategoryPickListener(
    val owner: SearchLifeCategoryClickListener?,
    val list: MutableList<LifeCategoriesEntity.ChildCategory>
) : LifeSortTypeDialog.PriorityListener {
    override fun onTypeSelected(position: Int) {
        owner!!.fragment.discountText!!.text = list[position].name
        owner.fragment.dealType = list[position].code.toString()
        owner.fragment.loaddata()
    }
}
