/*
 * Wraps the current version String in a request built on SignInfo and stores it unchanged, without
 * parsing.
 */
package com.rendalio.misu.entity;

/**
 * 检查更新实体
 */
public class RequestCheckUpdate extends SignInfo {

    public String curVersion;


    /**
     * @param curVersion 当前版本号
     */
    public RequestCheckUpdate(String curVersion) {
        this.curVersion = curVersion;
    }
}
