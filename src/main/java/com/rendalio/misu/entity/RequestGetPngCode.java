/*
 * Carries one sourceType String, set by the constructor.
 */
package com.rendalio.misu.entity;

/**
 * 获取图形验证后台key
 */
public class RequestGetPngCode extends SignInfo {

    public String sourceType;

    public RequestGetPngCode(String sourceType) {
        this.sourceType = sourceType;
    }
}
