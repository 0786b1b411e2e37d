/*
 * Countdown for the cash page task, built on CountDownTimer2 and bound to the presenter's
 * activity. Each tick shows the in-progress status image and the remaining time, and finishing
 * switches to the 已完成 text and the success image.
 */
package app.ui.listener

import android.widget.ImageView
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.entity.ReceiveCashEntity
import app.util.CommonUtils
import app.util.CountDownTimer2

/**
 * describe: 提现页面  任务倒计时
 */
class WithdrawCountdownTimer(
    private val owner: ReceiveCashPresenter,
    private val entity: ReceiveCashEntity,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer2(millisInFuture, countDownInterval) {
    /**
     * The in-progress image is set again on every tick, so it is in place for the whole countdown.
     */
    override fun onTick(millisUntilFinished: Long) {
        owner.activity.findViewById<ImageView>(R.id.tvStatus).setImageResource(R.mipmap.bg_ing_time)
        owner.activity.findViewById<TextView>(R.id.tvTime).text =
            "任务剩余时间: ${CommonUtils.formatMillis(millisUntilFinished.toInt())}"
    }

    /**
     * Only onFinish writes the 已完成 text and the success image; ticks never show them.
     */
    override fun onFinish() {
        owner.activity.findViewById<TextView>(R.id.tvTime).text = "已完成"
        owner.activity.findViewById<ImageView>(R.id.tvStatus)
            .setImageResource(R.mipmap.bg_success_time)

    }
}
