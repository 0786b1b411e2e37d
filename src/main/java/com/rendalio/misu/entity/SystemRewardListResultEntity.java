package com.rendalio.misu.entity;

public class SystemRewardListResultEntity extends BaseResponse<Object> {
}
