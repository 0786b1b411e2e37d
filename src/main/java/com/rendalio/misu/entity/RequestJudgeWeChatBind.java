/*
 * Carries an smsCode, with type preset to the String "1" rather than an int.
 */
package com.rendalio.misu.entity;

/**
 * 判断是否绑定微信
 */
public class RequestJudgeWeChatBind extends SignInfo {

    //smsCode  验证码
    public String smsCode;
    public String type = "1";

    public RequestJudgeWeChatBind(String smsCode) {
        this.smsCode = smsCode;
    }
}
