/*
 * Paged request with page_size 20 that holds status, type and a String search_type.
 */
package com.rendalio.misu.entity;

public class RequestGetOrderList extends SignInfo {

    public int type, status, page_no;
    public int page_size = 20;
    public String search_type;

    /**
     * The constructor takes status before type, while the field declaration lists type first.
     */
    public RequestGetOrderList(int status, int type, String searchType, int pageNo) {
        this.status = status;
        this.type = type;
        this.page_no = pageNo;
        this.search_type = searchType;
    }
}
