/*
 * The two-argument form fills item_id and leaves item_url and coupon_share_url null.
 */
package com.rendalio.misu.entity;

public class RequestCouponUrl extends SignInfo {
    public String item_url;//原始连接
    public String coupon_share_url;
    public int search_type;

    public RequestCouponUrl(int type, String originUrl, String coupon_share_url) {
        this.search_type = type;
        this.item_url = originUrl;
        this.coupon_share_url = coupon_share_url;
    }

    /**
     * The three-argument form fills item_url and coupon_share_url and leaves item_id null; both
     * forms set search_type.
     */
    public String item_id;

    public RequestCouponUrl(int type, String item_id) {
        this.search_type = type;
        this.item_id = item_id;
    }
}
