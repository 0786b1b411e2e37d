package com.rendalio.misu.entity;

public class BindInfoResultEntity extends BaseResponse<Object> {
}
