package com.rendalio.misu.entity;

public class FeedbackHistoryEntity extends BaseResponse<Object> {
}
