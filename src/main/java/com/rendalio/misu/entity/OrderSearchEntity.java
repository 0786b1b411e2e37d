package com.rendalio.misu.entity;

public class OrderSearchEntity extends BaseResponse<Object> {
}
