/*
 * Shows or hides the unread-message dot on the tab at index 2 of MainActivity's tab layout, based
 * on the server's unread count. A positive count shows a 7.5dp dot in the main color, moved 7dp
 * left and 10dp down. A missing result or a count of zero or less hides it. Both the empty and
 * error hooks answer false.
 */
package app.ui.listener;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.widget.MsgView;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.UnReadMessageCountResultEntity;

import app.net.BaseObserver;

import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.tablayout.utils.UnreadMsgUtils;

public class MainMessageCountCallback extends BaseObserver<UnReadMessageCountResultEntity> {

    public final MainActivity activity;

    public MainMessageCountCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldCheckEmpty() {
        return false;
    }

    @Override
    public boolean shouldShowErrorView() {
        return false;
    }

    @Override
    public void onSuccess(UnReadMessageCountResultEntity entity) {
        if (entity.getResult() != null && entity.getResult().getNum() > 0) {
            MainActivity.getCommonTabLayout(activity).showDot(2);
            // The message view may be null, in which case the dot is still shown but keeps its
            // default size, color and place.
            MsgView rtv_3_msg_1 = MainActivity.getCommonTabLayout(activity).getMsgView(2);
            if (rtv_3_msg_1 != null) {
                UnreadMsgUtils.setSize(rtv_3_msg_1, ConvertUtils.dp2px(7.5f));
                rtv_3_msg_1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorMain));
                // The margins are set on the view's existing RelativeLayout params and written
                // back, so other rules already on those params are kept.
                RelativeLayout.LayoutParams rlp_3_msg_1 = (RelativeLayout.LayoutParams) rtv_3_msg_1.getLayoutParams();
                rlp_3_msg_1.leftMargin = -ConvertUtils.dp2px(7.0f);
                rlp_3_msg_1.topMargin = ConvertUtils.dp2px(10.0f);
                rtv_3_msg_1.setLayoutParams(rlp_3_msg_1);
            }
        } else {
            MainActivity.getCommonTabLayout(activity).hideMsg(2);
        }
    }


}
