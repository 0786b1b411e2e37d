/*
 * Receives invite statistics and writes four of their fields into text views of the
 * FriendListActivity held by the FriendListLoader that made the request. Only the loading
 * indicator is turned off; errors keep the base observer's handling.
 */
package app.ui.listener;

import android.content.Context;

import app.net.BaseObserver;

import com.rendalio.misu.activity.FriendListActivity;
import com.rendalio.misu.entity.TaskInfoEntity;
import com.rendalio.misu.entity.TaskInfoReultEntity;

public class InviteStatsCallback extends BaseObserver<TaskInfoReultEntity> {
    /**
     * FriendListLoader passes its activity here as the Context too, so the base observer works
     * with that same activity.
     */
    public InviteStatsCallback(FriendListLoader friendListLoader, Context context) {
        super(context);
        this.friendListLoader = friendListLoader;
    }

    public final FriendListLoader friendListLoader;


    @Override
    public void onSuccess(TaskInfoReultEntity bean) {
        TaskInfoEntity taskInfoBean = bean.getResult();
        FriendListActivity.getSumRewardView(friendListLoader.activity).setText(taskInfoBean.getAll_price());
        FriendListActivity.getInvitedNumberView(friendListLoader.activity).setText(taskInfoBean.getInvite_num());
        FriendListActivity.getRewardGotView(friendListLoader.activity).setText(taskInfoBean.getAccount_price());
        FriendListActivity.getRewardOnloadView(friendListLoader.activity).setText(taskInfoBean.getShall_price());

    }

    @Override
    public boolean shouldShowLoading() {
        return false;
    }
}
