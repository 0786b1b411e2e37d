/*
 * Goods search request with keyword, page number, sort field and sort direction; the page size
 * stays 20 unless a caller changes the public field.
 */
package com.rendalio.misu.entity;

public class RequestSearchGoods extends SignInfo{
    public String keyWord;
    public int pageId;
    public int pageSize = 20;
    public String orderField;
    public String orderType;

    public RequestSearchGoods(int pageId, String keyWord, String orderField, String orderType) {
        this.pageId = pageId;
        this.keyWord = keyWord;
        this.orderField = orderField;
        this.orderType = orderType;
    }
}
