/*
 * Carries a page number and a type string on top of the inherited SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestMessageList extends SignInfo{
    public int pageId;
    public String type;

    public RequestMessageList(int pageId, String type) {
        this.pageId = pageId;
        this.type = type;
    }
}
