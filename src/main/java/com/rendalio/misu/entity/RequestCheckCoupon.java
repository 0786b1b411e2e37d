/*
 * Request body carrying one link on top of the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestCheckCoupon extends SignInfo {
    //link 剪贴板里的商品链接
    public String link;

    public RequestCheckCoupon(String link) {
        this.link = link;
    }
}
