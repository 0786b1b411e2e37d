/*
 * Extends BaseResponse typed with GoodBean, adding a pages string with accessors.
 */
package com.rendalio.misu.entity;

public class ShopGoodEntity extends BaseResponse<GoodBean> {

    /**
     * Public, so callers can also read or write it without the accessors.
     */
    public String pages;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

}
