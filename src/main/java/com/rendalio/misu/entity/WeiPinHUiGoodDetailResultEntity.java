package com.rendalio.misu.entity;

/**
 * 唯品会商品详情接口的返回；目前没有代码读取它的内容。
 */
public class WeiPinHUiGoodDetailResultEntity {
}
