/*
 * Renders a free-order result onto FreeOrderActivity's views when the network call succeeds.
 * Product image, name and price are filled in first. Next, the invite-friend area is shown or
 * hidden depending on whether any invite users exist. The status field then picks one of three
 * layouts: pending starts a countdown and builds a share dialog, while finished and failed freeze
 * the timer text and restyle the help button. Timer, dialogs and state live on the activity
 * (disposable, receiveCashDialog, orderData), so repeated refreshes reuse them.
 */
package app.ui.listener

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.FreeOrderSuccessDialog
import app.net.BaseObserver
import app.util.ImageLoader2
import com.blankj.utilcode.util.ActivityUtils
import com.rendalio.misu.R
import com.rendalio.misu.activity.FreeOrderActivity
import com.rendalio.misu.dialog.ReceiveCashDialog
import com.rendalio.misu.entity.FreeOrderEntity
import com.rendalio.misu.widget.ImageOverlapView2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lxj.xpopup.XPopup

class FreeOrderDataCallback(
    val activity: FreeOrderActivity,
    context: Context
) : BaseObserver<FreeOrderEntity>(context) {
    override fun onSuccess(result: FreeOrderEntity?) {
        // The refresh spinner is stopped before the null check, so it ends even when result is
        // null.
        activity.findViewById<SmartRefreshLayout>(R.id.smlayout).finishRefresh()
        result?.let { data ->
            ImageLoader2.loadRoundedImageSmall(activity, data.result.product_img_url, activity.findViewById<ImageView>(R.id.ivGoodPic))

            activity.findViewById<TextView>(R.id.tvGoodInfo).text = data.result.product_name
            activity.findViewById<TextView>(R.id.tvGoodPrice).text = "本单金额:${data.result.price}元"

            // A non-empty invite list shows the avatar strip and invited text and hides the invite
            // prompt; a null or empty list does the reverse.
            if (data.result.invite_users != null && data.result.invite_users.size > 0) {
                activity.findViewById<ImageOverlapView2>(R.id.rvInviteFriend).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.llInviteFriend).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tvInvited).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.llInvite).visibility = View.GONE

                val urls = mutableListOf<String>()
                // Avatars are collected in order, and setData runs once, on the last pass when the
                // list size equals the user count; for example, three users give one call with
                // three URLs.
                for (i in 0 until data.result.invite_users.size) {
                    urls.add(data.result.invite_users.get(i).avatar)
                    if (urls.size == data.result.invite_users.size) {
                        activity.findViewById<ImageOverlapView2>(R.id.rvInviteFriend).setData(urls)
                    }
                }
            } else {
                activity.findViewById<ImageOverlapView2>(R.id.rvInviteFriend).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.llInviteFriend).visibility = View.GONE
                activity.findViewById<TextView>(R.id.tvInvited).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.llInvite).visibility = View.VISIBLE
            }

            if (TextUtils.equals("pending", data.result.status)) {
                // The null check on disposable means the timer, share dialog and help-button
                // listener are created only for the first pending result; later refreshes only
                // update the texts below.
                if (activity.disposable == null) {
                    val start = data.result.end_time.toLong() * 1000L
                    val current = data.result.current_time.toLong() * 1000L
                    // Both times are in seconds and are scaled to milliseconds; for example,
                    // end_time 5000 and current_time 1400 give 3,600,000 ms, which is handed to
                    // the timer with a 1000 ms step.
                    val timerMs = start - current

                    activity.disposable = FreeOrderCountdownTimer(this, data, timerMs, 1000L)
                    activity.disposable?.start()

                    // The share dialog is built from the response's share fields and the invite
                    // code and kept on the activity; it is not shown here.
                    activity.receiveCashDialog = XPopup.Builder(activity).asCustom(ReceiveCashDialog(
                        activity,
                        data.free_order_share_url,
                        data.free_order_share_content,
                        data.free_order_share_img,
                        data.free_order_share_title,
                        data.result.invite_code,
                        "2"
                    )) as ReceiveCashDialog

                    activity.findViewById<TextView>(R.id.tvFreindHelp).setOnClickListener(PopupDismissClickListener(this))
                }

                activity.findViewById<TextView>(R.id.tvInvited).text = "已有${data.result.invite_users.size}人为你助力"
                activity.findViewById<TextView>(R.id.tvFreindHelp).text = "邀请${data.result.invite_count}位新用户免单"
                activity.findViewById<TextView>(R.id.tvFreindHelp).setTextColor(activity.resources.getColor(R.color.white))
            } else if (TextUtils.equals("finished", data.result.status)) {
                activity.findViewById<TextView>(R.id.tvTime).text = "00:00:00"
                activity.findViewById<TextView>(R.id.tvFreindHelp).setBackgroundResource(R.mipmap.bg_friend_help_over)
                activity.findViewById<TextView>(R.id.tvFreindHelp).text = "免单已完成"
                activity.findViewById<TextView>(R.id.tvInvited).text = "已有${data.result.invite_users.size}人为你助力"
                activity.findViewById<TextView>(R.id.tvFreindHelp).setOnClickListener(NoOpClickListener)
                activity.findViewById<TextView>(R.id.tvFreindHelp).setTextColor(activity.resources.getColor(R.color.white))

                // Any earlier success dialog is dismissed before a new one is attached to the
                // current top activity, so repeated finished results do not stack dialogs.
                if (activity.orderData != null) {
                    activity.orderData?.dismiss()
                }
                activity.orderData = FreeOrderSuccessDialog(ActivityUtils.getTopActivity())
                // The new dialog is shown only if it is not already showing.
                if (!activity.orderData!!.isShowing) {
                    activity.orderData?.showDialog()
                }
            } else if (TextUtils.equals("failed", data.result.status)) {
                activity.findViewById<TextView>(R.id.tvTime).text = "00:00:00"
                activity.findViewById<TextView>(R.id.tvFreindHelp).setBackgroundResource(R.mipmap.bg_friend_help_error)
                activity.findViewById<TextView>(R.id.tvFreindHelp).text = "活动过期或失效"
                activity.findViewById<TextView>(R.id.tvFreindHelp).setTextColor(activity.resources.getColor(R.color.color_666666))
                activity.findViewById<TextView>(R.id.tvFreindHelp).setOnClickListener(NoOpAltClickListener)
            }

            // The amount, invite code and copy listener below are set for every status.
            activity.findViewById<TextView>(R.id.tvFreeMoney).text = data.result.price
            activity.findViewById<TextView>(R.id.tvCode).text = "邀请码:${data.result.invite_code}"

            // The safe call attaches the copy listener only when the lookup yields a view.
            activity.findViewById<TextView>(R.id.tvCopy)?.setOnClickListener(CopyInviteCodeClickListener(data))
        }
    }
}
