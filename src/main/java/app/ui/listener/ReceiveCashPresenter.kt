/*
 * Renders the cash task screen from a ReceiveCashEntity reply: it ends the refresh, shows the
 * amounts, and sets the status image, countdown and share dialog according to the task status. It
 * also fills the invite list or its empty view, starts the rolling received-users list, and may
 * show a success dialog. The timer, dialogs, adapter, runnable and scroll count live on the
 * activity behind ReceiveCashActivity's static accessors, which this observer and
 * ReceiveCashScrollTask share.
 */
package app.ui.listener

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ReceiveSuccessDialog
import app.net.BaseObserver
import app.util.CommonUtils
import com.rendalio.misu.R
import com.rendalio.misu.activity.ReceiveCashActivity
import com.rendalio.misu.adapter.ReceivedAdapter
import com.rendalio.misu.dialog.ReceiveCashDialog
import com.rendalio.misu.entity.ReceiveCashEntity
import com.rendalio.misu.widget.AutoScrollLayoutManager
import com.rendalio.misu.widget.AutoScrollRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class ReceiveCashPresenter(val activity: ReceiveCashActivity, context: Context) : BaseObserver<ReceiveCashEntity?>(context) {
    override fun onSuccess(launcher: ReceiveCashEntity?) {
        // Refresh ends before the null check, so the spinner stops even when no result arrives.
        activity.findViewById<SmartRefreshLayout>(R.id.smartRreshlayout).finishRefresh()
        val result = launcher?.result

        if (launcher != null && result != null) {
            activity.findViewById<TextView>(R.id.tvAllMoney).text = result.received_amount
            // The shortfall is amount minus received_amount. For example, amount 30 and received
            // 12.5 pass 17.5 to formatDecimal for the colored span, and 30 follows as the target.
            activity.findViewById<TextView>(R.id.tvUMoney).text = Html.fromHtml(
                "仅差<font color='#E73832'>${CommonUtils.formatDecimal(result.amount.toDouble() - result.received_amount!!.toDouble())}</font>元就可以提现${result.amount}元"
            )
            
            // Any other status leaves the status image, the timer and the image's click listener
            // unchanged.
            when (result.status) {
                "received" -> {
                    // Received and abnormal both cancel any countdown and zero the time label;
                    // they differ only in the image and in the listener set on it.
                    ReceiveCashActivity.getCountDownTimer(activity)?.cancel()
                    activity.findViewById<ImageView>(R.id.tvStatus).setImageResource(R.mipmap.bg_success_time)
                    activity.findViewById<ImageView>(R.id.tvStatus).setOnClickListener(EmptyClickListener)
                    activity.findViewById<TextView>(R.id.tvTime).text = "任务剩余时间: 00:00:00"
                }
                "abnormal" -> {
                    ReceiveCashActivity.getCountDownTimer(activity)?.cancel()
                    activity.findViewById<ImageView>(R.id.tvStatus).setImageResource(R.mipmap.bg_error_time)
                    activity.findViewById<ImageView>(R.id.tvStatus).setOnClickListener(IdleClickListener)
                    activity.findViewById<TextView>(R.id.tvTime).text = "任务剩余时间: 00:00:00"
                }
                "pending" -> {
                    // The timer is built only when none is stored, so repeated refreshes keep the
                    // running countdown. leftTime is in milliseconds: for example, end_time 1000
                    // and current_time 400 give 600000, ticking every 1000 ms.
                    if (ReceiveCashActivity.getCountDownTimer(activity) == null) {
                        val leftTime = result.end_time!!.toLong() * 1000 - result.current_time!!.toLong() * 1000
                        ReceiveCashActivity.setCountDownTimer(activity, WithdrawCountdownTimer(this, launcher, leftTime, 1000))
                        ReceiveCashActivity.getCountDownTimer(activity)?.start()
                    }
                    
                    // A new share dialog is stored on the activity for every pending reply, and
                    // clicks on the status image go to ReceiveCashPopupListener with this
                    // presenter.
                    ReceiveCashActivity.setReceiveCashDialog(activity, XPopup.Builder(activity)
                        .asCustom(ReceiveCashDialog(
                            activity,
                            launcher.cash_activity_share_url,
                            launcher.cash_activity_share_content,
                            launcher.cash_activity_share_img,
                            launcher.cash_activity_share_title,
                            result.code,
                            "1"
                        )) as ReceiveCashDialog)
                    activity.findViewById<ImageView>(R.id.tvStatus).setOnClickListener(ReceiveCashPopupListener(this))
                }
            }
            
            // A missing or empty invite list shows the empty placeholder instead; otherwise the
            // activity's shared adapter receives the list.
            if (launcher.invite_users == null || launcher.invite_users!!.size <= 0) {
                activity.findViewById<RecyclerView>(R.id.rvReceiveUser).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
            } else {
                activity.findViewById<RecyclerView>(R.id.rvReceiveUser).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
                ReceiveCashActivity.getReceiveCashAdapter(activity).setData(launcher.invite_users)
            }
            
            if (launcher.received_users != null && launcher.received_users!!.size > 0) {
                // The Ref holder lets ReceiveCashScrollTask read this same adapter on each later
                // run.
                val adapterHolder = Ref.ObjectRef<ReceivedAdapter?>()
                adapterHolder.element = ReceivedAdapter(activity, launcher.received_users)
                activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).layoutManager = AutoScrollLayoutManager(activity, RecyclerView.VERTICAL)
                activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).adapter = adapterHolder.element
                
                if (launcher.received_users!!.size == 0) {
                    activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).scrollToPosition(0)
                } else {
                    activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).smoothScrollToPosition(launcher.received_users!!.size)
                }
                
                // The task is stored before the first post because it reposts itself by fetching
                // the runnable from the activity, not by holding a reference to itself.
                ReceiveCashActivity.setHotWordsRunnable(activity, ReceiveCashScrollTask(this, adapterHolder))
                activity.findViewById<AutoScrollRecyclerView>(R.id.rvReceived).post(ReceiveCashActivity.getHotWordsRunnable(activity))
            }
            
            launcher.last_finished_activity_record.status
            
            // Only a received last record triggers the dialog. Any stored dialog is dismissed and
            // replaced by one built on the top activity before the amount is shown.
            if (launcher.last_finished_activity_record!!.status == "received") {
                ReceiveCashActivity.getReceiveSuccessDialog(activity)?.dismiss()
                ReceiveCashActivity.setReceiveSuccessDialog(activity, ReceiveSuccessDialog(ActivityUtils.getTopActivity()))
                
                if (!ReceiveCashActivity.getReceiveSuccessDialog(activity)!!.isShowing) {
                    ReceiveCashActivity.getReceiveSuccessDialog(activity)?.showMoney(launcher.last_finished_activity_record.amount)
                }
            }
        }
    }
}
