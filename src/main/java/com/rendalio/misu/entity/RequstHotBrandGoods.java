/*
 * Paged request by cid with page size 20; the constructor takes cid before pageId.
 */
package com.rendalio.misu.entity;

public class RequstHotBrandGoods extends SignInfo{
    public int pageId;
    public int pageSize = 20;
    public String cid;

    public RequstHotBrandGoods(String cid, int pageId) {
        this.cid = cid;
        this.pageId = pageId;
    }
}
