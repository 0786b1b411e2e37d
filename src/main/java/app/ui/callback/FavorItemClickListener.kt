/*
 * Opens the detail screen for the favorite whose list index is stored in the clicked view's tag.
 */
package app.ui.callback

import android.view.View
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.fragment.MyFavorFragment

class FavorItemClickListener(val fragment: MyFavorFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag must be an Int index into goodList. A missing tag makes the cast throw.
        val pos: Int = v?.tag as Int
        val entity: SearchGoodEntity = fragment.goodList[pos]
        GoodDetailActivity.startRecordActivity(fragment.requireContext(), entity)
    }
}
