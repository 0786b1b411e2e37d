package com.rendalio.misu.entity;

public class CityPickBean extends BaseResponse<Object> {
}
