/*
 * Opens the goods detail screen for a tapped recommendation item.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.PlatfromRecommodActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class RecommendItemClickListener(private val activity: PlatfromRecommodActivity) :
    MultiItemTypeAdapter.OnItemClickListener

{
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Returns early when there is no adapter or its data list is null or empty, so the index
        // lookup below is never made against empty data.
        if(activity.goodAdapter?.datas == null
            || activity.goodAdapter!!.datas.size <= 0){
            return
        }
        // The position is shifted down by one before indexing, so adapter position 1 maps to
        // datas[0]. The entry is cast to a nullable SearchGoodEntity and passed on as is.
        val goodEntity: SearchGoodEntity? =
            activity.goodAdapter?.datas?.get(position-1) as SearchGoodEntity?
        GoodDetailActivity.startActivity(activity, goodEntity)
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning false leaves long clicks unconsumed.
        return false
    }

}
