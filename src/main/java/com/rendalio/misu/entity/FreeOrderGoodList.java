package com.rendalio.misu.entity;

/**
 * BtnBean.goods 的元素：首页免单入口下发的商品场次，目前没有代码读取其中的字段。
 */
public class FreeOrderGoodList {
}
