/*
 * Red-envelope reply read through getResult(). The nested Result keeps amount, nickname and avatar
 * as strings, so the amount is displayed as sent.
 */
package com.rendalio.misu.entity;

/**
 * 现金红包：result 是红包金额与分享者的昵称、头像。
 */
public class RedBagEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String amount;
        public String nickname;
        public String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
