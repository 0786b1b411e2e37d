/*
 * One order row, read through getters. The codes for platform, status, type and the free flag are
 * ints, while amounts, count and paid or arrival times are strings.
 */
package com.rendalio.misu.entity;

/**
 * 订单列表的一条订单。status 0 即将到账、1、3 已到账；type 2 新人订单、3 免单订单；is_free 为 1
 * 时是免单，free_order_status 为 "pending" 时 finish_time（秒）前倒计时。
 */
public class OrderV2Entity {
    public int id;
    public int uid;
    public String item_id;
    public String item_title;
    public String item_img;
    public String item_num;
    public String trade_parent_id;//订单编号
    /**
     * An int platform code, while the filter entries hold their type as a string, so matching the
     * two needs a conversion.
     */
    public int search_type;//平台
    public int status;
    public int type;
    /**
     * An int flag whose getter is named is_free(), not isFree().
     */
    public int is_free;
    public String free_order_status;
    /**
     * A count of seconds held as a long. The time left is finish_time minus the current time in
     * seconds; for example, a difference of 3600 means one hour.
     */
    public long finish_time;
    public String arrival_time;
    public String paid_time;
    public String paid_price;
    public String user_fee;
    public String invite_user_fee;

    public int getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getItem_img() {
        return item_img;
    }

    public String getItem_num() {
        return item_num;
    }

    public String getTrade_parent_id() {
        return trade_parent_id;
    }

    public int getSearch_type() {
        return search_type;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int is_free() {
        return is_free;
    }

    public String getFree_order_status() {
        return free_order_status;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public String getArrival_time() {
        return arrival_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public String getPaid_price() {
        return paid_price;
    }

    public String getUser_fee() {
        return user_fee;
    }
}
