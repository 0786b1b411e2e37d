package app.ui.listener;

import com.rendalio.misu.activity.FriendListActivity;
import com.rendalio.misu.entity.SignInfo;

import app.net.ApiClient;

import g.a.a.b.b_2;

public class FriendListLoader implements Runnable {
    public FriendListLoader(FriendListActivity activity) {
        this.activity = activity;
    }

    public final FriendListActivity activity;

    @Override
    public void run() {

        // A new SignInfo is built on every run. The callback receives this loader to reach the
        // activity.
        SignInfo signInfo = new SignInfo();
        // 请求 api
        ApiClient.getInstance().getApiService().getInviteStats(signInfo)
                .c(g.a.m.b_2.b())
                .a(b_2.a())
                .a(new InviteStatsCallback(this, activity));
    }
}
