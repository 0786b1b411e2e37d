package com.rendalio.misu.entity;

public class OrderListV2ResultEntity extends BaseResponse<Object> {
}
