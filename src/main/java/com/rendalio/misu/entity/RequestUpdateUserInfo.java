/*
 * Request body that sends a single wechat value on top of SignInfo.
 */
package com.rendalio.misu.entity;

public class RequestUpdateUserInfo extends SignInfo {
    //wechat 用户填写的微信号
    public String wechat;

    public RequestUpdateUserInfo(String wechat) {
        this.wechat = wechat;
    }
}
