/*
 * Reuses the history entry type directly as result, so a single entry arrives without a list
 * wrapper.
 */
package com.rendalio.misu.entity;

/**
 * 一条反馈的详情，result 与反馈记录里的一条同形。
 */
public class FeedbackInfoEntity extends BaseResponse {
    public FeedbackHistoryEntity.Hitory result;
}
