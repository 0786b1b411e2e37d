/*
 * Request carrying a page number and a brand id, both set by its only constructor.
 */
package com.rendalio.misu.entity;

public class RequestBrandGoods extends SignInfo {

    public int pageId;
    public String brandId;

    public RequestBrandGoods(int pageId, String brandId) {
        this.pageId = pageId;
        this.brandId = brandId;
    }
}
