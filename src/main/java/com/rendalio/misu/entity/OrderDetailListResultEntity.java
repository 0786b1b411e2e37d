package com.rendalio.misu.entity;

public class OrderDetailListResultEntity extends BaseResponse<Object> {
}
