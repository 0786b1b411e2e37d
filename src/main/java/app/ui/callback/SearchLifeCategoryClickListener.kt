/*
 * Opens the deal-type popup for the life search screen, anchored below tipsLayout, with two fixed
 * choices: code 2 and code 1. The popup is built on the first click, cached in dealTypeDialog, and
 * shown again on later clicks. While it is open, CategoryPopupListener switches the discount
 * label's look, and CategoryPickListener applies the picked entry.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.fragment.SearchLifeFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup

class SearchLifeCategoryClickListener(val fragment: SearchLifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list: ArrayList<LifeCategoriesEntity.ChildCategory> =
            ArrayList<LifeCategoriesEntity.ChildCategory>()
        list.add(LifeCategoriesEntity.ChildCategory(2, "代金券"))
        list.add(LifeCategoriesEntity.ChildCategory(1, "团购套餐"))
        // Runs on every click, before the popup shows, whenever the host is MainActivity.
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        if (fragment.dealTypeDialog == null) {
            fragment.dealTypeDialog = XPopup.Builder(fragment.requireContext())
                .atView(fragment.tipsLayout)
                .popupPosition(PopupPosition.Bottom)
                .autoOpenSoftInput(true)
                .setPopupCallback(CategoryPopupListener(this))
                .asCustom(
                    LifeSortTypeDialog(
                        fragment.requireContext(),
                        list,
                        CategoryPickListener(this, list)
                    )
                ).show() as LifeSortTypeDialog
        } else {
            // The cached popup keeps the list and listeners from its first build, so the new list
            // above goes unused.
            fragment.dealTypeDialog?.show()
        }
    }
}
