/*
 * Uses the same cid, ttType and page filters as RequestTianTianTeJia and adds sort field and
 * direction, but it has no pageSize field, so none is serialized.
 */
package com.rendalio.misu.entity;

public class RequestTianTianTeJiaPaixu extends SignInfo{
    public String ttType;
    public String cid;
    public int pageId;
    public String orderField;
    public String orderType;

    public RequestTianTianTeJiaPaixu(int pageId, String cid, String ttType,String orderField,String orderType) {
        this.pageId = pageId;
        this.cid = cid;
        this.ttType = ttType;
        this.orderField = orderField;
        this.orderType = orderType;
    }
}
