/*
 * Paged request with page size 20 and two constructors: the first fixes search_type to 1 and sets
 * material_id, and the second takes search_type and leaves material_id null.
 */
package com.rendalio.misu.entity;

public class RequestPlatformRecommond extends SignInfo{

    public int page_no;
    public int page_size = 20;
    public int search_type;
    public String material_id;

    public RequestPlatformRecommond(int page_no, String material_id) {
        this.search_type = 1;
        this.page_no = page_no;
        this.material_id = material_id;
    }

    public RequestPlatformRecommond(int search_type, int page_no) {
        this.search_type = search_type;
        this.page_no = page_no;
    }
}
