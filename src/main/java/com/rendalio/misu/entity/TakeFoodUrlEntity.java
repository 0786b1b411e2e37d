/*
 * Response whose only addition is result, holding one url string.
 */
package com.rendalio.misu.entity;

/**
 * 外卖活动链接：result.url。
 */
public class TakeFoodUrlEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public String url;
    }
}
