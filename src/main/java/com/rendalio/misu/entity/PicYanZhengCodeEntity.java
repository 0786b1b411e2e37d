package com.rendalio.misu.entity;

/**
 * 图形验证码；目前没有代码读取它的内容。
 */
public class PicYanZhengCodeEntity extends BaseResponse {
}
