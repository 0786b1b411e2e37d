package com.rendalio.misu.entity;

public class TPWDEntify extends BaseResponse<Object> {
}
