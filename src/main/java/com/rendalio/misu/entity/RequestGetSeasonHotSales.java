/*
 * Paged request by cid and type with pageSize 20, plus a sort field and an order value.
 */
package com.rendalio.misu.entity;

public class RequestGetSeasonHotSales extends SignInfo {

    public int pageId;
    public int pageSize = 20;
    public String cid;
    public String type;
    public String orderType;
    public String orderField;


    /**
     * The constructor takes orderField fourth and orderType fifth, the reverse of the field
     * declaration order. Swapping the two Strings would compile and silently exchange them.
     */
    public RequestGetSeasonHotSales(int pageId, String cid, String type, String orderField, String orderType) {
        this.pageId = pageId;
        this.cid = cid;
        this.type = type;
        this.orderField = orderField;
        this.orderType = orderType;
    }
}
