/*
 * Four money and count values kept as strings with plain getters; for example, an invite_num of
 * "5" is returned as text, not a number.
 */
package com.rendalio.misu.entity;

/**
 * 邀请好友的统计：累计奖励、邀请人数、已到账与待到账金额。
 */
public class TaskInfoEntity {
    public String all_price;
    public String invite_num;
    public String account_price;
    public String shall_price;

    public String getAll_price() {
        return all_price;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public String getAccount_price() {
        return account_price;
    }

    public String getShall_price() {
        return shall_price;
    }
}
