package com.rendalio.misu.entity;

public class LifeGoodsEntity extends BaseResponse<Object> {
}
