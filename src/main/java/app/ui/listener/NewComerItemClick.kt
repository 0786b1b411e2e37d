/*
 * Item click handler for the newcomer goods list. It shows a newcomer dialog, and the dialog's
 * callback opens the goods detail screen for the clicked item.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalio.misu.activity.GoodDetailActivity
import com.rendalio.misu.activity.NewComerGoodActivity
import com.rendalio.misu.entity.SearchGoodEntity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import app.dialog.NewcomerDialog

class NewComerItemClick: MultiItemTypeAdapter.OnItemClickListener{
    val activity: NewComerGoodActivity
    constructor(activity: NewComerGoodActivity) : super() {
        this.activity = activity
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        val adapter = activity.searchGoodAdapter
        // Position is reduced by one before indexing the adapter data, so position 1 reads
        // datas[0].
        val entity = adapter.datas[position-1] as SearchGoodEntity
        NewcomerDialog(activity) {
            GoodDetailActivity.startActivity(activity, entity)
        }.show()
    }

    /**
     * Returning true consumes long presses without any action.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

}
