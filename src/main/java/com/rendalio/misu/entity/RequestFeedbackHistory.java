/*
 * Paged request with a type and page_no, where page_size defaults to 20.
 */
package com.rendalio.misu.entity;

/**
 * 查询意见反馈列表
 */
public class RequestFeedbackHistory extends SignInfo {

    public int type;
    public int page_no;
    public int page_size = 20;

    public RequestFeedbackHistory(int page_no, int type) {
        this.page_no = page_no;
        this.type = type;
    }

    
}
