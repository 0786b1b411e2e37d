// Stand-in for Alibaba Baichuan login: no Taobao account can be reached here, so showLogin signs
// in at once as the test identity below, and logout signs out.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    public static final String TEST_OPEN_ID = "taobao-test-openid";
    public static final String TEST_NICK = "淘宝测试用户";
    public static final String TEST_AVATAR_URL = "";

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        session = new Session(TEST_NICK, TEST_AVATAR_URL, TEST_OPEN_ID);
        callback.onSuccess(0, session.openId, session.nick);
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0, null, null);
    }
}
