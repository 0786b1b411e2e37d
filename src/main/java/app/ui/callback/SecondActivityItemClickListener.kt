/*
 * Reads fragment.goodList at click time, so the clicked position must still index that list, and
 * its element must be a SearchGoodEntity or the cast throws.
 */
package app.ui.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.rendalio.misu.fragment.SecondActivityFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * onItemClick opens GoodDetailActivity for the tapped item, and onItemLongClick always returns true.
 */
class SecondActivityItemClickListener(val fragment: SecondActivityFragment) :
    MultiItemTypeAdapter.OnItemClickListener {

    override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int) {
        val entity = fragment.goodList[position] as SearchGoodEntity
        GoodDetailActivity.startActivity(fragment.activity, entity)
    }

    override fun onItemLongClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true reports the long press as handled.
        return true
    }
}
