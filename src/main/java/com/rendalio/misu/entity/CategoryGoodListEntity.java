/*
 * Extends a BaseResponse of GoodBean items with a separate list of popular recommendations, a page
 * count kept as a String, and a list of CatsBean categories.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class CategoryGoodListEntity extends BaseResponse<GoodBean> {

    /**
     * A list of the same GoodBean type as the base response's items, but stored separately from
     * them.
     */
    public List<GoodBean> popularRecommendation;
    public String pages;
    public List<CatsBean> cats;

    public List<GoodBean> getPopularRecommendation() {
        return popularRecommendation;
    }

    public String getPages() {
        return pages;
    }

    public List<CatsBean> getCats() {
        return cats;
    }

    public void setPopularRecommendation(List<GoodBean> popularRecommendation) {
        this.popularRecommendation = popularRecommendation;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }
}
