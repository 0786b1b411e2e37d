package com.rendalio.misu.entity;

/**
 * 获取验证码实体
 */
public class RequestGetMobileCode extends SignInfo {

    /**
     * type is a string here, unlike the int type used in other requests.
     */
    public String type;
    //pngCode  图形验证码
    public String pngCode;

    /**
     * @param type    验证码类型
     * @param pngCode 图形验证码
     */
    public RequestGetMobileCode(String type, String pngCode) {
        this.type = type;
        this.pngCode = pngCode;
    }
}
