package com.rendalio.misu.entity;

public class InviteEntity extends BaseResponse<Object> {
}
