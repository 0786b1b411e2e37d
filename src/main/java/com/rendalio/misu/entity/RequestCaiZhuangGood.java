/*
 * Paged request by brandId. pageSize is preset to 20 but stays a public field callers may change.
 */
package com.rendalio.misu.entity;

public class RequestCaiZhuangGood extends SignInfo {

    public int pageId;
    //默认传20
    public int pageSize = 20;
    public String brandId;

    public RequestCaiZhuangGood(int pageId, String brandId) {
        this.pageId = pageId;
        this.brandId = brandId;
    }
}
