package com.rendalio.misu.entity;

/**
 * 图形验证码：url（见 BaseResponse）是验证码图片的地址。
 */
public class PicYanZhengCodeEntity extends BaseResponse {
}
