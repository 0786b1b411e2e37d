/*
 * Request body holding an item link and an optional coupon link, both stored exactly as passed to
 * the constructor.
 */
package com.rendalio.misu.entity;

public class RequestTPWD extends SignInfo {
    //item_url 要转链的商品链接，coupon_share_url 优惠券链接，可为空
    public String item_url;
    public String coupon_share_url;

    public RequestTPWD(String item_url, String coupon_share_url) {
        this.item_url = item_url;
        this.coupon_share_url = coupon_share_url;
    }
}
