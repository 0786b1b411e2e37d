package com.rendalio.misu.entity;

public class HelpFreeOrderEntity extends BaseResponse<Object> {
}
