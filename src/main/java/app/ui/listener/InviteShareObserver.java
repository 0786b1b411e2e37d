/*
 * Copies an invite-share reply into InviteFriendActivity. The share data is stored on the activity
 * through its static setter, and the invite code, invited count and total money are written into
 * three text views fetched from the activity. Only onSuccess is overridden, so errors get the
 * BaseObserver handling.
 */
package app.ui.listener;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.InviteFriendActivity;
import com.rendalio.misu.entity.ShareDataResultEntity;

public class InviteShareObserver extends BaseObserver<ShareDataResultEntity> {

    public final InviteFriendActivity activity;
    public InviteShareObserver(InviteFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShareDataResultEntity shareDataResultEntity) {
        InviteFriendActivity.setShareData(activity, shareDataResultEntity.getShareData());
        InviteFriendActivity.getInviteCodeView(activity).setText(shareDataResultEntity.getInviteCode());
        InviteFriendActivity.getInvitedCountView(activity).setText(shareDataResultEntity.getInvitedCount());
        InviteFriendActivity.getTotalMoneyView(activity).setText(shareDataResultEntity.getTotalMoney());
    }
}
