package com.rendalio.misu.entity;

public class CategoryResultEntity extends BaseResponse<Object> {
}
