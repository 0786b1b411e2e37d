package com.rendalio.misu.entity;

public class PlatformIncomeEntity extends BaseResponse<Object> {
}
