/*
 * Request body holding one order number on top of the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestFreeOrder extends SignInfo {
    public String order_number;

    public RequestFreeOrder(String order_number) {
        this.order_number = order_number;
    }
}
