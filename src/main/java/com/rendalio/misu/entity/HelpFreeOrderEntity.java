/*
 * Reply holding one avatar address, read as getResult().getAvatar(). Check result for null before
 * the second call.
 */
package com.rendalio.misu.entity;

/**
 * 免单助力：result.avatar 是发起免单的好友头像。
 */
public class HelpFreeOrderEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
