package com.rendalio.misu.entity;

public class LifeCategoriesEntity extends BaseResponse<Object> {
}
