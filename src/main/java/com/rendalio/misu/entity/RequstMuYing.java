/*
 * Paged request by a type string, with a larger default page size of 30.
 */
package com.rendalio.misu.entity;

public class RequstMuYing extends SignInfo{
    public int pageId;
    public int pageSize = 30;
    public String type;

    public RequstMuYing(int pageId, String type) {
        this.pageId = pageId;
        this.type = type;
    }
}
