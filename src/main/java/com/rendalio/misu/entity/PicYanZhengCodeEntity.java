package com.rendalio.misu.entity;

public class PicYanZhengCodeEntity extends BaseResponse<Object> {
}
