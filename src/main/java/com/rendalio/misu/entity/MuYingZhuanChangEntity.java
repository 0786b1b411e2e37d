package com.rendalio.misu.entity;

public class MuYingZhuanChangEntity extends BaseResponse<Object> {
}
