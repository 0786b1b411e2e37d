/*
 * Counts down and, on every tick and again at the finish, calls notifyDataSetChanged on the
 * owner's order fragment adapter, skipping the call while that adapter is null.
 */
package app.ui.callback

import android.os.CountDownTimer

class AdapterRefreshTimer(
    val owner: OrderListCallback,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        val orderListAdapter = owner.orderFragment.adapter
        orderListAdapter?.notifyDataSetChanged()
    }

    override fun onTick(millisUntilFinished: Long) {
        val orderListAdapter = owner.orderFragment.adapter
        orderListAdapter?.notifyDataSetChanged()
    }
}
