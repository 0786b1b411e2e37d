/*
 * Paged request whose page_no comes from the constructor, with page_size fixed at 21.
 */
package com.rendalio.misu.entity;

public class RequestPageSize extends SignInfo{

    public int page_no;
    public int page_size = 21;

    public RequestPageSize(int pageId) {
        this.page_no = pageId;
    }
}
