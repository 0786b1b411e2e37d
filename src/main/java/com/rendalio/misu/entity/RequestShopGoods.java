/*
 * Paged request for one seller's goods, identified by sellerId, with sort field and sort direction
 * strings; it has no page size field, so none is sent.
 */
package com.rendalio.misu.entity;

public class RequestShopGoods extends SignInfo{
    public String orderField;
    public String orderType;
    public int pageId;
    public String sellerId;

    public RequestShopGoods(int pageId, String sellerId, String orderField, String orderType) {
        this.pageId = pageId;
        this.sellerId = sellerId;
        this.orderField = orderField;
        this.orderType = orderType;
    }
}
