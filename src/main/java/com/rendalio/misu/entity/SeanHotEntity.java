package com.rendalio.misu.entity;

public class SeanHotEntity extends BaseResponse<Object> {
}
