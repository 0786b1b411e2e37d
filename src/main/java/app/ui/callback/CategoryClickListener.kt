package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeCategoriesDialog
import com.rendalio.misu.fragment.LifeGoodsFragment
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup

class CategoryClickListener(val fragment: LifeGoodsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // The popup is built once and cached on the fragment, keeping the categories list it was
        // given. Later clicks only call show() on the cached popup.
        if (fragment.categoriesView == null) {
            fragment.categoriesView = XPopup.Builder(fragment.requireContext())
                .atView(fragment.llTips)
                .popupPosition(PopupPosition.Bottom)//手动指定位置
                .autoOpenSoftInput(true)
                .setPopupCallback(LifeClassificationPopupListener(this))
                .asCustom(
                    LifeCategoriesDialog(
                        fragment.requireContext(),
                        fragment.categories,
                        CategorySelectListener(this)
                    )
                ).show() as LifeCategoriesDialog
        } else {
            fragment.categoriesView?.show()
        }
    }
}
