/*
 * Builds every push notification from a custom RemoteViews layout instead of the SDK's default
 * look. Before building, it converts the message's extra map into a MessageV2Entity.Message
 * through a Gson round trip. For one specific free-order notice, it calls
 * PushInitializer.postSignIn so the free-order popup can appear. On Android O and later it creates
 * the upush_default channel once per handler instance, tracked by isChannelSet.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import com.google.gson.Gson
import com.rendalio.misu.R
import com.rendalio.misu.entity.MessageV2Entity
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

class PushNotificationHandler : UmengMessageHandler() {
    private var isChannelSet = false

    override fun getNotification(context: Context, uMessage: UMessage): Notification {
        // Serialising extra to JSON and parsing it back maps its keys onto Message fields by name.
        // A null extra becomes the JSON literal null, which parses to a null message.
        val message = Gson().fromJson(Gson().toJson(uMessage.extra), MessageV2Entity.Message::class.java)

        //收到免单活动资格通知时请求签到信息
        if (uMessage.extra != null) {
            // Both open_type and the exact title text must match; any other message skips the
            // request.
            if (TextUtils.equals(message.open_type, "free_order_activity") && TextUtils.equals("获得免单活动参与资格通知", message.title)) {
                PushInitializer.postSignIn(context)
            }
        }

        val builder: Notification.Builder?
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // isChannelSet belongs to this instance, so the channel is created at most once per
            // handler object.
            if (!isChannelSet) {
                isChannelSet = true
                val pushAgent: PushAgent = PushAgent.getInstance(context)
                val notificationChannelName = pushAgent.notificationChannelName
                val notificationChannel = NotificationChannel("upush_default", notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            Notification.Builder(context, "upush_default")
        } else {
            Notification.Builder(context)
        }

        val packageName = context.packageName
        val layout = RemoteViews(packageName, R.layout.view_notification_normal)
        layout.setTextViewText(R.id.notification_title, uMessage.title)
        layout.setTextViewText(R.id.notification_text, uMessage.text)
        // create_time is read only when parsing produced a message; otherwise the time view keeps
        // what the layout defines.
        if (message != null) {
            layout.setTextViewText(R.id.notification_time, TimeUtils.formatHourMinute(message.create_time))
        }
        layout.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, uMessage))
        // The same small icon id is used both inside the layout and as the builder's status-bar
        // icon.
        layout.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, uMessage))
        builder.setContent(layout)
                .setSmallIcon(getSmallIconId(context, uMessage))
                .setTicker(uMessage.ticker)
                .setAutoCancel(true)
        return builder.getNotification()
    }


}
