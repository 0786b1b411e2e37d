package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeCategoriesDialog
import com.rendalio.misu.fragment.SearchLifeFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class FilterClickListener(val fragment: SearchLifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs before the dialog logic, and only when the host is MainActivity.
        if (fragment.activity is MainActivity){
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // The dialog is built once and cached on the fragment, with categories captured at that
        // moment. Later clicks call show() on the cached instance.
        if (fragment.categoriesDialog == null) {
            fragment.categoriesDialog = XPopup.Builder(fragment.requireContext()).atView(fragment.tipsLayout)
                .popupPosition(PopupPosition.Bottom).autoOpenSoftInput(true)
                .setPopupCallback(SearchPopupCallback(this))
                .asCustom(LifeCategoriesDialog(fragment.requireContext(), fragment.categories, CategoryPickCallback(this)))
                .show() as LifeCategoriesDialog
        } else {
            fragment.categoriesDialog?.show()
        }
    }
}
