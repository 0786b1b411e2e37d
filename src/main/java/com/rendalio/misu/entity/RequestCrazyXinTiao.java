/*
 * Paged request keyed by an hour String, with pageSize defaulting to 20.
 */
package com.rendalio.misu.entity;

public class RequestCrazyXinTiao extends SignInfo {


    public int pageId;
    //传20
    public int pageSize = 20;
    public String hour;

    public RequestCrazyXinTiao(int pageId, String hour) {
        this.pageId = pageId;
        this.hour = hour;
    }
}
