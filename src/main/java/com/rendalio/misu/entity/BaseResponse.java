/*
 * Common response fields shared by every entity that extends this class, with list typed by T for
 * list responses.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 接口返回的公共部分：code 为 "0" 时成功，message 是提示文字，list 是列表数据。
 * code "10004" 时 platform 指明被停用的平台。
 */
public class BaseResponse<T> {
    /**
     * A string, so success is tested by comparing the text with "0", not a number.
     */
    public String code;
    public String message;
    public String platform;
    public String url;
    public List<T> list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public List<T> getList() {
        return list;
    }
}
