/*
 * Advances the received-users list one position per run while the activity's pause flag is off,
 * keeping its place in the activity's hot-sell count. The count wraps to 0 once it reaches the
 * adapter's item count. Every run reposts the runnable stored on the activity five seconds later,
 * so polling continues even while paused.
 */
package app.ui.listener

import com.rendalio.misu.R
import com.rendalio.misu.activity.ReceiveCashActivity
import com.rendalio.misu.adapter.ReceivedAdapter
import com.rendalio.misu.widget.AutoScrollRecyclerView
import kotlin.jvm.internal.Ref

class ReceiveCashScrollTask(
    private val presenter: ReceiveCashPresenter,
    private val adapterHolder: Ref.ObjectRef<ReceivedAdapter?>
) : Runnable {
    override fun run() {
        val activity = presenter.activity
        
        // 检查是否暂停滚动
        if (!ReceiveCashActivity.isPauseScrollHotWords(activity)) {
            if (ReceiveCashActivity.getHotSellCounts(activity) == 0) {
                activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).scrollToPosition(0)
            } else {
                activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).smoothScrollToPosition(
                    ReceiveCashActivity.getHotSellCounts(activity)
                )
            }
            
            ReceiveCashActivity.setHotSellCounts(
                presenter.activity,
                ReceiveCashActivity.getHotSellCounts(presenter.activity) + 1
            )
            
            val adapter = adapterHolder.element
            // For example, with 4 items the count goes 0, 1, 2, 3 and wraps to 0 after the fourth
            // run; a null adapter also resets it.
            if (adapter == null || ReceiveCashActivity.getHotSellCounts(activity) >= adapter.itemCount) {
                ReceiveCashActivity.setHotSellCounts(activity, 0)
            }
        }
        
        // 继续轮询
        activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).postDelayed(
            ReceiveCashActivity.getHotWordsRunnable(activity),
            5000
        )
    }
}
