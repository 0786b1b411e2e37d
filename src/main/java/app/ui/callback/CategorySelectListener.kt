/*
 * Applies a category picked in the categories dialog to the goods fragment, setting its label and
 * child category code before reloading its data.
 */
package app.ui.callback

import com.rendalio.misu.dialog.LifeCategoriesDialog

class CategorySelectListener(val clickListener: CategoryClickListener) : LifeCategoriesDialog.PriorityListener {
    override fun onCategorySelected(position: Int) {
        // Row 0 means all categories (code "-1"), so list rows are offset by one: row 3 reads
        // categories[2].
        if (position == 0) {
            clickListener.fragment.tvClassification!!.text = "全部分类"
            clickListener.fragment.childCateCode = "-1"
            clickListener.fragment.loadData()
        } else {
            clickListener.fragment.tvClassification!!.text =
                clickListener.fragment.categories[position - 1].name
            clickListener.fragment.childCateCode =
                clickListener.fragment.categories[position - 1].code.toString()

            clickListener.fragment.loadData()
        }
    }
}
