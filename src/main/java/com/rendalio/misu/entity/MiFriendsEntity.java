/*
 * Friend counts grouped under data. All nine are strings, so they are shown as given and must be
 * parsed before any sum or comparison.
 */
package com.rendalio.misu.entity;

/**
 * 我的好友统计：好友总数、活跃与不活跃人数，今日与昨日的新增、下单、活跃人数，下单好友数。
 */
public class MiFriendsEntity extends BaseResponse {
    public Data data;

    public static class Data {
        public String friend_num;
        public String active_friends;
        public String dis_active_friends;
        public String today_new_friends;
        public String today_order_friends;
        public String today_active_friends;
        public String last_day_new_friends;
        public String last_day_order_friends;
        public String order_friends;
    }
}
