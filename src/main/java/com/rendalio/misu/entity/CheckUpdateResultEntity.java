package com.rendalio.misu.entity;

public class CheckUpdateResultEntity extends BaseResponse<Object> {
}
