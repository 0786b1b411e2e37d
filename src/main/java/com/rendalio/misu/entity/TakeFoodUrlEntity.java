package com.rendalio.misu.entity;

public class TakeFoodUrlEntity extends BaseResponse<Object> {
}
