package com.rendalio.misu.entity;

public class ProfittoEntity extends BaseResponse<Object> {
}
