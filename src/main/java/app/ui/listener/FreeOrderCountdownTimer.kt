/*
 * CountDownTimer2 subclass that writes the remaining time into the activity's tvTime label,
 * reached through the owning FreeOrderDataCallback.
 */
package app.ui.listener

import android.widget.TextView
import app.util.CommonUtils
import app.util.CountDownTimer2
import com.rendalio.misu.R
import com.rendalio.misu.entity.FreeOrderEntity

class FreeOrderCountdownTimer(
    val owner: FreeOrderDataCallback,
    val orderEntity: FreeOrderEntity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer2(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // tvTime is looked up again on every tick, and the remaining milliseconds are narrowed to
        // Int before formatting.
        owner.activity.findViewById<TextView>(R.id.tvTime).text = CommonUtils.formatMillis(millisUntilFinished.toInt())
    }

    override fun onFinish() {
        // When the timer finishes, tvTime shows a fixed zero string.
        owner.activity.findViewById<TextView>(R.id.tvTime).text = "00:00:00"
    }
}
