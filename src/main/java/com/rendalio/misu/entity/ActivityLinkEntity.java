/*
 * Response carrying one nested result object, whose url field holds the activity page address.
 */
package com.rendalio.misu.entity;

/**
 * localLife/getActivityLink 的返回：result.url 是活动页地址。
 */
public class ActivityLinkEntity extends BaseResponse {
    /**
     * Null when the response has no result, so check it before calling getUrl.
     */
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
