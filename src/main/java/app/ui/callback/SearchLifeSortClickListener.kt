/*
 * Opens the sort-order popup for the life search screen, anchored below tipsLayout, with four
 * fixed options whose codes are 1, 7, 8 and 9, in that order. SortPopupCallback receives the
 * popup's lifecycle events. SortTypeCallback is given the same list the dialog displays, so list
 * positions and codes stay aligned.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.fragment.SearchLifeFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup

class SearchLifeSortClickListener(val fragment: SearchLifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list: ArrayList<LifeCategoriesEntity.ChildCategory> =
            ArrayList<LifeCategoriesEntity.ChildCategory>()
        // Changing the order here changes which code sits at each position in both the dialog and
        // SortTypeCallback.
        list.add(LifeCategoriesEntity.ChildCategory(1, "离我最近"))
        list.add(LifeCategoriesEntity.ChildCategory(7, "销量降序"))
        list.add(LifeCategoriesEntity.ChildCategory(8, "价格由低到高"))
        list.add(LifeCategoriesEntity.ChildCategory(9, "价格由高到低"))
        // Runs on every click whenever the host is MainActivity, even when the popup is already
        // cached.
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // The dialog is built once and cached on the fragment. Later clicks call show() on the cached
        // one, and the list built above is not passed anywhere.
        if (fragment.sortTypeDialog == null) {
            fragment.sortTypeDialog = XPopup.Builder(fragment.requireContext())
                .atView(fragment.tipsLayout)
                .popupPosition(PopupPosition.Bottom)
                .autoOpenSoftInput(true)
                .setPopupCallback(SortPopupCallback(this))
                .asCustom(
                    LifeSortTypeDialog(
                        fragment.requireContext(),
                        list,
                        SortTypeCallback(this, list)
                    )
                ).show() as LifeSortTypeDialog
        } else {
            fragment.sortTypeDialog?.show()
        }
    }
}
