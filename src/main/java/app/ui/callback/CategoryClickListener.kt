package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.MainActivity
import com.rendalio.misu.dialog.LifeCategoriesDialog
import com.rendalio.misu.fragment.LifeGoodsFragment
import f.q.b.c.c_2
import f.q.b.d_2

class CategoryClickListener(val fragment: LifeGoodsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.activity is MainActivity) {
            MainActivity.startActivityWithLifeAppbar(fragment.context)
        }
        // The popup is built once and cached on the fragment, keeping the categories list it was
        // given. Later clicks only call w() on the cached popup.
        if (fragment.categoriesView == null) {
            fragment.categoriesView = d_2.a_2(fragment.requireContext())
                .a(fragment.llTips)
                .a(c_2.Bottom)//手动指定位置
                .i(true)
                .a(LifeGoodsPopupListener(this))
                .a(
                    LifeCategoriesDialog(
                        fragment.requireContext(),
                        fragment.categories,
                        CategorySelectListener(this)
                    )
                ).w() as LifeCategoriesDialog
        } else {
            fragment.categoriesView?.w()
        }
    }
}
