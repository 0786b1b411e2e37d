/*
 * Item-click handler for the search history list. It copies the tapped entry into etSearch and
 * then calls resetAndRequest.
 */
package app.ui.listener

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendalio.misu.R
import com.chad.library.adapter.base.listener.OnItemClickListener

class SearchHistoryItemClickListener(val owner: LifeSearchPermissionConsumer<*>) : OnItemClickListener {

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entry is read from activity.historyAdapter rather than from the adapter argument.
        // historyAdapter must be non-null, and an entry that is not a CharSequence throws
        // ClassCastException.
        owner.activity.findViewById<EditText>(R.id.etSearch).setText((owner.activity.historyAdapter!!.data as List<*>)[position] as CharSequence?)
        owner.activity.resetAndRequest()
    }
}
