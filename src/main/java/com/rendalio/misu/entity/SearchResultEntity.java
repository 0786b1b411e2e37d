/*
 * A search response holding JingXuanGoodListEntity.ListBean items, plus a page count kept as a
 * String.
 */
package com.rendalio.misu.entity;

/**
 * @describe：关键字查询
 */
public class SearchResultEntity extends BaseResponse<JingXuanGoodListEntity.ListBean> {

    public String pages;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
