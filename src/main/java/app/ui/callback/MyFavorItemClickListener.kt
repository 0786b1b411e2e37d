/*
 * Opens the detail for a favorite item. The clicked view's tag must hold an Int index into
 * favorList, or the cast fails.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.fragment.MyFavorFragment

class MyFavorItemClickListener(
    val fragment: MyFavorFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pos = v?.tag as Int
        val result = fragment.favorList[pos]
        MyFavorFragment.openDetail(fragment, result)
    }

}
