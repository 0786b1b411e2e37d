/*
 * Request carrying its own network string, which hides SignInfo.network of the same name.
 */
package com.rendalio.misu.entity;

public class RequestOnSignEarnMoney extends SignInfo{
    public String network;

    public RequestOnSignEarnMoney(String network) {
        this.network = network;
    }
}
