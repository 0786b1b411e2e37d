package com.rendalio.misu.entity;

public class MessageEntity extends BaseResponse<Object> {
}
