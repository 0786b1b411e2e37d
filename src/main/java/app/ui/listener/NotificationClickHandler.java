/*
 * Routes a tapped push notification with a custom action into the app by turning its extras into a
 * message and opening it from the main screen. A notification without extras does nothing.
 */
package app.ui.listener;

import android.content.Context;

import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.MessageV2Entity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import com.google.gson.Gson;
import app.util.MessageRouter;

public class NotificationClickHandler extends UmengNotificationClickHandler  {
    public final MainActivity activity;

    public NotificationClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        if (msg.extra != null){
            // serialize the extras and read them back as a message
            String data = new Gson().toJson(msg.extra);
            // Keys in the extras fill message fields of the same name, and absent keys leave
            // fields at their Gson defaults.
            MessageV2Entity.Message messageData = new Gson().fromJson(data,MessageV2Entity.Message.class);
            MessageRouter.INSTANCE.openMessage(activity,messageData);
        }
    }
}
