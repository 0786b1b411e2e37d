package com.rendalio.misu.entity;

public class ActivityLinkEntity extends BaseResponse<Object> {
}
