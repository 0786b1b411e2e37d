/*
 * Paged request filtered by cid and ttType strings; pageSize starts at 21 rather than the 20 used
 * by most other requests.
 */
package com.rendalio.misu.entity;

public class RequestTianTianTeJia extends SignInfo{

    public String ttType;
    public String cid;
    public int pageId;
    public int pageSize = 21;

    public RequestTianTianTeJia(int pageId, String cid, String ttType) {
        this.pageId = pageId;
        this.cid = cid;
        this.ttType = ttType;
    }
}
