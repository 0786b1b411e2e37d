/*
 * Request holding a long time, an int search_type and a trade_parent_id String, all set once by
 * the constructor.
 */
package com.rendalio.misu.entity;

public class RequestBindOrder extends SignInfo {

    public long time;
    public int search_type;
    public String trade_parent_id;

    public RequestBindOrder(long time, int search_type, String trade_parent_id) {
        this.time = time;
        this.search_type = search_type;
        this.trade_parent_id = trade_parent_id;
    }
}
