/*
 * Request body that adds one share code string on top of SignInfo.
 */
package com.rendalio.misu.entity;

public class RequestShareCount extends SignInfo {
    //code 现金活动的分享码
    public String code;

    public RequestShareCount(String code) {
        this.code = code;
    }
}
