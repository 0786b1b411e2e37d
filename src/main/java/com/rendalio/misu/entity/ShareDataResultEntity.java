package com.rendalio.misu.entity;

public class ShareDataResultEntity extends BaseResponse<Object> {
}
