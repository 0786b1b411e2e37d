/*
 * Paged request for items similar to item_id. page_size and page_no are ints set once in the
 * constructor.
 */
package com.rendalio.misu.entity;

public class RequestJDSimilarity extends SignInfo {
    public String item_id;
    public int page_size;
    public int page_no;

    public RequestJDSimilarity(String item_id, int page_size, int page_no) {
        this.item_id = item_id;
        this.page_size = page_size;
        this.page_no = page_no;
    }
}
