/*
 * Search request with snake_case fields, which default Gson writes unchanged as JSON keys. The
 * page size defaults to 20, and has_coupon, owner and search_type are ints passed straight through
 * from the constructor.
 */
package com.rendalio.misu.entity;

public class RequestSearchGoodsV2 extends SignInfo{
    public String keyword;
    public int page_no;
    public int page_size = 20;
    public String sort_field;
    public String sort_type;
    public int has_coupon;
    public int owner;
    public int search_type;

    public RequestSearchGoodsV2(int search_type,int page_no, int has_coupon, int owner, String keyword, String sort_field, String sort_type) {
        this.search_type = search_type;
        this.page_no = page_no;
        this.has_coupon = has_coupon;
        this.owner = owner;
        this.keyword = keyword;
        this.sort_field = sort_field;
        this.sort_type = sort_type;
    }
}
