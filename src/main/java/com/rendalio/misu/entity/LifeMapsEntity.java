package com.rendalio.misu.entity;

public class LifeMapsEntity extends BaseResponse<Object> {
}
