package com.rendalio.misu.entity;

public class UserInfoResultEntity extends BaseResponse<Object> {
}
