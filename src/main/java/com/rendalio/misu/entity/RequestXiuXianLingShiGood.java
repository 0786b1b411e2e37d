/*
 * Paged request for goods under a subcid, with sort field and sort direction strings and a page
 * size of 20.
 */
package com.rendalio.misu.entity;

public class RequestXiuXianLingShiGood extends SignInfo{
    public String orderField;
    public String orderType;
    public int pageId;
    public int pageSize = 20;
    public String subcid;

    public RequestXiuXianLingShiGood(int pageId, String subcid,String orderField,String orderType) {
        this.pageId = pageId;
        this.subcid = subcid;
        this.orderField = orderField;
        this.orderType = orderType;
    }
}
