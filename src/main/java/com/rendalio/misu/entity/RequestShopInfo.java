/*
 * Request carrying only a sellerId on top of the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestShopInfo extends SignInfo{
    public String sellerId;

    public RequestShopInfo(String sellerId) {
        this.sellerId = sellerId;
    }
}
