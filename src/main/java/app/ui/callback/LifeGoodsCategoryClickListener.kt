/*
 * Handles taps on the deal-type filter by building a two-entry list with codes 2 and 1 and, on the
 * first tap, showing it in an XPopup dropdown anchored below llTips. A pick goes to
 * LifeCategorySelectListener, which updates the fragment and reloads, while
 * LifeGoodsCategoryPopupListener recolours the discount filter whenever the dropdown opens or
 * closes.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeSortTypeDialog
import com.rendalio.misu.entity.LifeCategoriesEntity
import com.rendalio.misu.fragment.LifeGoodsFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlin.jvm.internal.Ref

class LifeGoodsCategoryClickListener(val fragment: LifeGoodsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Held in a Ref so the select listener reads the same list the dialog shows; the dialog
        // itself receives a mutable copy made by toMutableList.
        val dealType: Ref.ObjectRef<List<LifeCategoriesEntity.ChildCategory>> =
                Ref.ObjectRef()
            val childCategory2 = LifeCategoriesEntity.ChildCategory(2, "代金券")
            val childCategory1 = LifeCategoriesEntity.ChildCategory(1, "团购套餐")
            dealType.element = arrayListOf(
                childCategory2,
                childCategory1
            )

            // startActivityWithLifeAppbar is called only when the host is MainActivity, and it
            // runs before the popup is shown or reshown.
            if (fragment.activity is MainActivity) {
                MainActivity.startActivityWithLifeAppbar(fragment.context)
            }
            // The first click builds the popup and caches it in dealTypeView. Later clicks call show
            // on the cached one, keeping the first list and listener.
            if (fragment.dealTypeView == null) {
                val lifeCategoryDialog=LifeSortTypeDialog(
                    fragment.requireContext(),
                    dealType.element!!.toMutableList(),
                    LifeCategorySelectListener(this,dealType)
                )
                // show returns the popup view, which is cast back to LifeSortTypeDialog so it can
                // be cached in dealTypeView.
                val lifeSortTypeDialog = XPopup.Builder(fragment.requireContext())
                    .atView(fragment.llTips)
                    .popupPosition(PopupPosition.Bottom)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(LifeGoodsCategoryPopupListener(this))
                    .asCustom(lifeCategoryDialog)
                    .show() as LifeSortTypeDialog
                fragment.dealTypeView=lifeSortTypeDialog
            } else {
                fragment.dealTypeView?.show()
            }
    }
}
