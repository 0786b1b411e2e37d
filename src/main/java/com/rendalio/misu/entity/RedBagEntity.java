package com.rendalio.misu.entity;

public class RedBagEntity extends BaseResponse<Object> {
}
