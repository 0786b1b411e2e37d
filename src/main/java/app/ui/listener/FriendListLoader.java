/*
 * Runnable that requests invite statistics with a new, empty SignInfo. The request runs on the io
 * scheduler and delivers its result on the Android main thread to an InviteStatsCallback. That
 * callback reaches the target activity through this loader's activity field.
 */
package app.ui.listener;

import com.rendalio.misu.activity.FriendListActivity;
import com.rendalio.misu.entity.SignInfo;

import app.net.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FriendListLoader implements Runnable {
    public FriendListLoader(FriendListActivity activity) {
        this.activity = activity;
    }

    public final FriendListActivity activity;

    @Override
    public void run() {

        SignInfo signInfo = new SignInfo();
        // 请求 api
        ApiClient.getInstance().getApiService().getInviteStats(signInfo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteStatsCallback(this, activity));
    }
}
