/*
 * Adds only a page count, stored as a String, to a BaseResponse of GoodBean items.
 */
package com.rendalio.misu.entity;

public class BrandGoodResultEntity extends BaseResponse<GoodBean> {

    public String pages;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
