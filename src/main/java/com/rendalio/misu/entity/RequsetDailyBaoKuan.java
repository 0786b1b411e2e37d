/*
 * Paged request filtered by a cid string, with the inherited SignInfo fields added.
 */
package com.rendalio.misu.entity;

public class RequsetDailyBaoKuan extends SignInfo{
    public String cid;
    public int pageId;
    public int pageSize = 20;//单位页的条数

    public RequsetDailyBaoKuan(int pageId, String cid) {
        this.pageId = pageId;
        this.cid = cid;
    }
}
