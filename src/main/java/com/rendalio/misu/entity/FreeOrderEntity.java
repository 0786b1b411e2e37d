package com.rendalio.misu.entity;

public class FreeOrderEntity extends BaseResponse<Object> {
}
