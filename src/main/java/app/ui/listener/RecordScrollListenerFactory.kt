/*
 * Supplies scroll listeners for the browsing-record list. Each invoke returns a new listener, and
 * its onLoadMore asks the activity for the next page via requestData.
 */
package app.ui.listener

import com.rendalio.misu.activity.LiuLanRecordActivity
import com.rendalio.misu.widget.PreLoadRecyclerOnScrollListener

class RecordScrollListenerFactory(private val activity: LiuLanRecordActivity) : () -> PreLoadRecyclerOnScrollListener {
    override fun invoke(): PreLoadRecyclerOnScrollListener {
        return object : PreLoadRecyclerOnScrollListener() {
            override fun onLoadMore() {
                activity.requestData()
            }
        }
    }
}
