package com.rendalio.misu.entity;

public class CheckCouponEntity extends BaseResponse<Object> {
}
