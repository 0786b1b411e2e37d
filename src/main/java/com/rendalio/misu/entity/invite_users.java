/*
 * Holds a single avatar string, returned as stored by getAvatar.
 */
package com.rendalio.misu.entity;

/**
 * 为现金活动或免单助力的好友。
 */
public class invite_users {
    public String avatar;

    public String getAvatar() {
        return avatar;
    }
}
