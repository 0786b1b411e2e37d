/*
 * Opens the goods detail screen for an item tapped in the browsing-record list.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.LiuLanRecordActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class LiuLanItemClickListener(private val activity: LiuLanRecordActivity) : MultiItemTypeAdapter.OnItemClickListener {
    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes activity.goodList directly and is cast to SearchGoodEntity, so the
        // list must hold only that type in adapter order.
        val goods = activity.goodList[position] as SearchGoodEntity
        GoodDetailActivity.startActivity(activity, goods)
    }

    override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        // Returning false leaves long presses unconsumed.
        return false
    }
}
