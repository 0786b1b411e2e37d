package com.rendalio.misu.entity;

public class ClipboardGoodResultEntity extends BaseResponse<Object> {
}
