/*
 * Paged request by cid and subcid. pageSize defaults to 20, and material_id has a fixed default;
 * callers may overwrite either public field.
 */
package com.rendalio.misu.entity;

public class RequestCategoryGoods extends SignInfo {
    public String cid;
    public String subcid;
    public int pageId;
    public int pageSize = 20;
    public String material_id = "27446";


    public RequestCategoryGoods(String cid, String subcid, int pageId) {
        this.cid = cid;
        this.subcid = subcid;
        this.pageId = pageId;
    }


}
