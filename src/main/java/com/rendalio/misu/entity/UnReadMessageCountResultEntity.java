/*
 * Response with unread counts as ints, so values never set stay 0. Nothing here checks that num
 * equals user_count plus system_count.
 */
package com.rendalio.misu.entity;

/**
 * 未读消息数：num 是总数，user_count 与 system_count 分别是个人与系统消息。
 */
public class UnReadMessageCountResultEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public int num;
        public int user_count;
        public int system_count;

        public int getNum() {
            return num;
        }

        public int getUser_count() {
            return user_count;
        }

        public int getSystem_count() {
            return system_count;
        }
    }
}
