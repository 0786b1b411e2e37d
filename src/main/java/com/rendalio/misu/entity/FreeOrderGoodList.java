/*
 * Four display strings per product, set directly on public fields with no constructor logic.
 */
package com.rendalio.misu.entity;

/**
 * BtnBean.goods 的元素：首页免单入口下发的商品，MainFreeOrderAdapter 显示图片、标题、券后价与原价。
 */
public class FreeOrderGoodList {
    public String pict_url;
    public String title;
    public String price;
    public String post_coupon_price;
}
