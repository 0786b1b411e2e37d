/*
 * Holds the parsed version-check reply, read through getResult() and then the nested getters. The
 * flags stay strings, so any check compares text, and a missing field reads as null rather than a
 * default.
 */
package com.rendalio.misu.entity;

/**
 * 版本检查：is_need_update 为 "1" 时有新版本，upgrade 为 "2" 时强制更新。
 */
public class CheckUpdateResultEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String is_need_update;
        public String upgrade;
        public String version;
        public String features;//更新内容

        public String is_need_update() {
            return is_need_update;
        }

        public String getUpgrade() {
            return upgrade;
        }
    }
}
