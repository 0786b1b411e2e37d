package com.rendalio.misu.entity;

public class HotSearchKeyV2Entity extends BaseResponse<Object> {
}
