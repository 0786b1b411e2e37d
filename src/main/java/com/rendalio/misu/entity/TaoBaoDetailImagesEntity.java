package com.rendalio.misu.entity;

/**
 * taoBao/getGoodDetailImages 的返回；目前没有代码读取它的内容。
 */
public class TaoBaoDetailImagesEntity extends BaseResponse {
}
