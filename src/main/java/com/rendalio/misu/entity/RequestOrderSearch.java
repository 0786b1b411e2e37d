/*
 * Request body extending SignInfo that carries one typed order number as keyword.
 */
package com.rendalio.misu.entity;

public class RequestOrderSearch extends SignInfo {
    //keyword 输入的订单号
    public String keyword;

    public RequestOrderSearch(String keyword) {
        this.keyword = keyword;
    }
}
