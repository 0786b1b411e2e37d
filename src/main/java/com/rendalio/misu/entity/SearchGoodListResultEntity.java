package com.rendalio.misu.entity;

public class SearchGoodListResultEntity extends BaseResponse<Object> {
}
