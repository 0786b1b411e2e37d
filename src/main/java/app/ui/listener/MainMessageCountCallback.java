package app.ui.listener;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.widget.MsgView;
import com.rendalio.misu.R;
import com.rendalio.misu.activity.MainActivity;
import com.rendalio.misu.entity.UnReadMessageCountResultEntity;

import app.net.BaseObserver;

import f.b.a.b.F;
import f.h.c.b.b_2;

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
            MainActivity.getCommonTabLayout(activity).e(2);
            MsgView rtv_3_msg_1 = MainActivity.getCommonTabLayout(activity).b(2);
            if (rtv_3_msg_1 != null) {
                b_2.a(rtv_3_msg_1, F.a(7.5f));
                rtv_3_msg_1.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorMain));
                RelativeLayout.LayoutParams rlp_3_msg_1 = (RelativeLayout.LayoutParams) rtv_3_msg_1.getLayoutParams();
                rlp_3_msg_1.leftMargin = -F.a(7.0f);
                rlp_3_msg_1.topMargin = F.a(10.0f);
                rtv_3_msg_1.setLayoutParams(rlp_3_msg_1);
            }
        } else {
            MainActivity.getCommonTabLayout(activity).d(2);
        }
    }


}
