package com.rendalio.misu.entity;

public class UploadShareGoodResultEntity extends BaseResponse<Object> {
}
