/*
 * Response wrapping one Result with the converted link, the short and long codes and a QR link.
 * All four are strings returned unchanged, and getResult returns null when no result was set.
 */
package com.rendalio.misu.entity;

/**
 * 转链结果：url 是转好的推广链接，tpwd_code 与 long_tpwd_code 是淘口令，qr_url 是二维码链接。
 */
public class TPWDEntify extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String url;
        public String tpwd_code;
        public String long_tpwd_code;
        public String qr_url;

        public String getUrl() {
            return url;
        }

        public String getTpwd_code() {
            return tpwd_code;
        }

        public String getLong_tpwd_code() {
            return long_tpwd_code;
        }

        public String getQr_url() {
            return qr_url;
        }
    }
}
