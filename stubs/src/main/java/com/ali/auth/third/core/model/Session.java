// Stand-in for Alibaba auth SDK: the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;

    public Session(String nick, String avatarUrl, String openId) {
        this.nick = nick;
        this.avatarUrl = avatarUrl;
        this.openId = openId;
    }

    @Override
    public String toString() {
        return "Session{nick=" + nick + ", avatarUrl=" + avatarUrl + ", openId=" + openId + "}";
    }
}
