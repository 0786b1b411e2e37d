package com.rendalio.misu.entity;

public class MiFriendsEntity extends BaseResponse<Object> {
}
