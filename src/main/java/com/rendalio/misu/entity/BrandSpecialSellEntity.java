package com.rendalio.misu.entity;

public class BrandSpecialSellEntity extends BaseResponse<Object> {
}
