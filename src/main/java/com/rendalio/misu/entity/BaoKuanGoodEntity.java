/*
 * Adds a page count, stored as a String, and a list of CatsBean categories to a BaseResponse of
 * GoodBean items.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class BaoKuanGoodEntity extends BaseResponse<GoodBean> {


    public String pages;

    public List<CatsBean> cats;

    public List<CatsBean> getCats() {
        return cats;
    }

    public String getPages() {
        return pages;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
