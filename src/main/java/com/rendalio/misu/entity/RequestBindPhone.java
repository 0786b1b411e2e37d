package com.rendalio.misu.entity;

public class RequestBindPhone extends SignInfo {
    //smsCode  短信验证码，手机号在 SignInfo 的 mobile 里
    public String smsCode;

    public RequestBindPhone(String smsCode) {
        this.smsCode = smsCode;
    }
}
