package com.rendalio.misu.entity;

public class FeedbackInfoEntity extends BaseResponse<Object> {
}
