package com.rendalio.misu.entity;

public class UnReadMessageCountResultEntity extends BaseResponse<Object> {
}
