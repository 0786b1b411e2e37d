/*
 * Three string fields for one user entry; amount stays text, so "1.00" reaches callers unparsed.
 */
package com.rendalio.misu.entity;

/**
 * 已领取现金的用户，用于滚动播报。
 */
public class received_users {
    public String nickname;
    public String avatar;
    public String amount;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAmount() {
        return amount;
    }
}
