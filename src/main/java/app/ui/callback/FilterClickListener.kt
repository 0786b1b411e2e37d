package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeCategoriesDialog
import com.rendalio.misu.fragment.SearchLifeFragment
import f.q.b.d_2
import f.q.b.c.c_2

class FilterClickListener(val fragment: SearchLifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs before the dialog logic, and only when the host is MainActivity.
        if (fragment.activity is MainActivity){
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // The dialog is built once and cached on the fragment, with categories captured at that
        // moment. Later clicks call w() on the cached instance.
        if (fragment.categoriesDialog == null) {
            fragment.categoriesDialog = d_2.a_2(fragment.requireContext()).a(fragment.tipsLayout)
                .a(c_2.Bottom).i(true)
                .a(SearchPopupCallback(this))
                .a(LifeCategoriesDialog(fragment.requireContext(), fragment.categories, CategoryPickCallback(this)))
                .w() as LifeCategoriesDialog
        } else {
            fragment.categoriesDialog?.w()
        }
    }
}
