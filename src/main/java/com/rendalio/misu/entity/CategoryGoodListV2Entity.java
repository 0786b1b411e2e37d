/*
 * The same shape as CategoryGoodListEntity, but with SearchGoodEntity instead of GoodBean as the
 * type of both the base response's items and the popular recommendations.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class CategoryGoodListV2Entity extends BaseResponse<SearchGoodEntity> {
    /**
     * Its element type matches the generic type of the base class, so both lists hold
     * SearchGoodEntity.
     */
    public List<SearchGoodEntity> popularRecommendation;
    public String pages;
    public List<CatsBean> cats;


    public List<SearchGoodEntity> getPopularRecommendation() {
        return popularRecommendation;
    }

    public String getPages() {
        return pages;
    }

    public List<CatsBean> getCats() {
        return cats;
    }

    public void setPopularRecommendation(List<SearchGoodEntity> popularRecommendation) {
        this.popularRecommendation = popularRecommendation;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }
}
