package com.rendalio.misu.entity;

public class FriendsStatisticsEntity extends BaseResponse<Object> {
}
