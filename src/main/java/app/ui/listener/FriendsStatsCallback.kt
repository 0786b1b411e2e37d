/*
 * Fills the friend-statistics screen of MiFriendsActivity from a MiFriendsEntity response.
 * onSuccess copies each field of entity.data into the TextView with the matching id, and a null
 * entity leaves every view as it was. A business error shows the server message as a long toast.
 * The three flag overrides ask BaseObserver to check for empty data, show loading and show its
 * error view.
 */
package app.ui.listener

import android.content.Context
import android.widget.TextView
import com.rendalio.misu.R
import com.rendalio.misu.activity.MiFriendsActivity
import com.rendalio.misu.entity.MiFriendsEntity
import app.net.BaseObserver
import com.blankj.utilcode.util.ToastUtils

class FriendsStatsCallback(private val activity: MiFriendsActivity, context: Context) :
    BaseObserver<MiFriendsEntity>(context) {
    override fun onSuccess(entity: MiFriendsEntity?) {
        entity?.let {
            // Each assignment dereferences entity.data directly, so data must be non-null whenever
            // entity is.
            activity.findViewById<TextView>(R.id.tvFriendsNum).text = entity.data.friend_num
            activity.findViewById<TextView>(R.id.tvActiveFriends).text =
                entity.data.active_friends
            activity.findViewById<TextView>(R.id.tvDisActiveFriends).text =
                entity.data.dis_active_friends
            activity.findViewById<TextView>(R.id.tvTodayNewFriends).text =
                entity.data.today_new_friends
            activity.findViewById<TextView>(R.id.tvTodayOrderFriends).text =
                entity.data.today_order_friends
            activity.findViewById<TextView>(R.id.tvTodayActiveFriends).text =
                entity.data.today_active_friends
            activity.findViewById<TextView>(R.id.tvLastNewFriends).text =
                entity.data.last_day_new_friends
            activity.findViewById<TextView>(R.id.tvLastOrderFriends).text =
                entity.data.last_day_order_friends
            activity.findViewById<TextView>(R.id.tvLastActiveFriends).text =
                entity.data.order_friends
        }
    }

    /**
     * The server message may be null when it is passed to ToastUtils.showLong.
     */
    override fun handleBusinessError(entity: MiFriendsEntity?) {
        ToastUtils.showLong(entity?.message)
    }

    override fun shouldCheckEmpty() = true
    override fun shouldShowLoading() = true
    override fun shouldShowErrorView() = true
}
