package com.rendalio.misu.entity;

public class MessageV2Entity extends BaseResponse<Object> {
}
