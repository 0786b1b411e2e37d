package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.fragment.SearchLifeFragment
import f.q.b.c.c_2
import f.q.b.d_2

/**
 * Opens the deal-type popup. The chosen entry's code becomes fragment.dealType.
 */
class SearchLifeCategoryClickListener(val fragment: SearchLifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Order matters: CategoryPickListener indexes this same list by position, so code 2 sits
        // at position 0 and code 1 at position 1.
        val list: ArrayList<LifeCategoriesEntity.ChildCategory> =
            ArrayList<LifeCategoriesEntity.ChildCategory>()
        list.add(LifeCategoriesEntity.ChildCategory(2, "代金券"))
        list.add(LifeCategoriesEntity.ChildCategory(1, "团购套餐"))
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // The dialog is built once and cached on the fragment. Later clicks reuse it, and the new
        // list is not passed anywhere.
        if (fragment.dealTypeDialog == null) {
            fragment.dealTypeDialog = d_2.a_2(fragment.requireContext())
                .a(fragment.tipsLayout)
                .a(c_2.Bottom)
                .i(true)
                .a(CategoryPopupListener(this))
                .a(
                    LifeSortTypeDialog(
                        fragment.requireContext(),
                        list,
                        CategoryPickListener(this, list)
                    )
                ).w() as LifeSortTypeDialog
        } else {
            fragment.dealTypeDialog?.w()
        }
    }
}
