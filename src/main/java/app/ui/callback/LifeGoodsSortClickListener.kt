/*
 * Handles taps on the sort filter by building a four-entry list with codes 1, 7, 8 and 9 and, on
 * the first tap, showing it in an XPopup dropdown below llTips. LifeSortSelectListener applies the
 * chosen code as the fragment's sortType and reloads, while LifeGoodsSortPopupListener recolours
 * the distance filter as the dropdown opens and closes.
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

class LifeGoodsSortClickListener(val fragment: LifeGoodsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kept in a Ref shared with LifeSortSelectListener, which maps the dialog's position back
        // into this list; the dialog gets a mutable copy.
        val sortType: Ref.ObjectRef<List<LifeCategoriesEntity.ChildCategory>> =
                Ref.ObjectRef()
            val childCategory1 = LifeCategoriesEntity.ChildCategory(1, "离我最近")
            val childCategory7 = LifeCategoriesEntity.ChildCategory(7, "销量降序")

            val childCategory8 = LifeCategoriesEntity.ChildCategory(8, "价格由低到高")
            val childCategory9 = LifeCategoriesEntity.ChildCategory(9, "价格由高到低")
            // Positions follow this list order, not the codes: position 2 selects code 8 and
            // position 3 selects code 9.
            sortType.element = arrayListOf(
                childCategory1,
                childCategory7,
                childCategory8,
                childCategory9
            )
            if (fragment.activity is MainActivity) {
                MainActivity.startActivityWithLifeAppbar(fragment.context)
            }
            // The first click builds the popup and caches it in sortTypeView. Later clicks call show
            // on the cached one, so the list and listener from the first click stay in use.
            if (fragment.sortTypeView == null) {
                val sortTypeDialog= LifeSortTypeDialog(
                    fragment.requireContext(),
                    sortType.element!!.toMutableList(),
                    LifeSortSelectListener(this,sortType)
                )
                // The builder's show result is cast back to LifeSortTypeDialog so it can be cached
                // in sortTypeView.
                val lifeSortTypeDialog = XPopup.Builder(fragment.requireContext())
                    .atView(fragment.llTips)
                    .popupPosition(PopupPosition.Bottom)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(LifeGoodsSortPopupListener(this))
                    .asCustom(sortTypeDialog)
                    .show() as LifeSortTypeDialog
                fragment.sortTypeView=lifeSortTypeDialog

            } else {
                fragment.sortTypeView?.show()
            }
    }
}
