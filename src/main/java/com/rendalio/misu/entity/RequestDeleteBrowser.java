/*
 * Built with ids, the request keeps type 1. The no-argument form sets type 2 and leaves ids null.
 */
package com.rendalio.misu.entity;

/**
 * 删除浏览足迹
 */
public class RequestDeleteBrowser extends SignInfo {


    //1为部分删除
    public int type = 1;

    public String ids;

    public RequestDeleteBrowser(String ids) {
        this.ids = ids;
    }

    public RequestDeleteBrowser() {
        type = 2;
    }
}
