/*
 * Request for one page of messages of a given type; page size defaults to 20.
 */
package com.rendalio.misu.entity;

public class RequestMessage extends SignInfo{
    public String message_type;
    public int page_no;
    public int page_size = 20;

    public RequestMessage(int pageId, String message_type) {
        this.page_no = pageId;
        this.message_type = message_type;
    }
}
