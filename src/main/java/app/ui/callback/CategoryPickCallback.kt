/*
 * Applies a category picked in the dialog to the search fragment's label and filter code, then
 * reloads.
 */
package app.ui.callback

import com.rendalio.misu.dialog.LifeCategoriesDialog

class CategoryPickCallback(val owner: FilterClickListener) : LifeCategoriesDialog.PriorityListener {
    override fun onCategorySelected(position: Int) {
        // Position 0 is the all-categories entry, with code "-1". Other positions are shifted by
        // one, so position 3 reads categories[2].
        if (position == 0) {
            owner.fragment.classificationText!!.text = "全部分类"
            owner.fragment.childCateCode = "-1"
            owner.fragment.loaddata()
        } else {
            owner.fragment.classificationText!!.text = owner.fragment.categories[position - 1].name
            owner.fragment.childCateCode = owner.fragment.categories[position - 1].code.toString()
            owner.fragment.loaddata()
        }
    }
}
