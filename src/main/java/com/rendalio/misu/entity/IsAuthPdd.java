/*
 * The whole result is a single string, returned unchanged by getResult().
 */
package com.rendalio.misu.entity;

/**
 * 拼多多授权：result 是授权页地址。
 */
public class IsAuthPdd extends BaseResponse {
    public String result;

    public String getResult() {
        return result;
    }
}
