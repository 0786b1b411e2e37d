/*
 * The type argument makes the inherited list hold GoodBean items, alongside the cats tags.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 品牌特卖：list 是商品，cats 是分类标签。
 */
public class BrandSpecialSellEntity extends BaseResponse<GoodBean> {
    public List<CatsBean> cats;

    public List<CatsBean> getCats() {
        return cats;
    }
}
