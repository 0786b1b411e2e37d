package com.rendalio.misu.entity;

public class IsAuthPdd extends BaseResponse<Object> {
}
