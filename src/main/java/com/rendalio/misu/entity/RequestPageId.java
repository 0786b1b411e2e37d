/*
 * Request carrying only a page number on top of the SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestPageId extends SignInfo{

    public int pageId;

    public RequestPageId(int pageId) {
        this.pageId = pageId;
    }
}
