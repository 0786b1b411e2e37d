/*
 * Paged request whose four constructors all set friend_type and page_no. They differ in which of
 * is_buy, is_relation, sort_field and sort_type they fill, and the ones they skip stay null.
 */
package com.rendalio.misu.entity;

/**
 * 查询好友统计数据
 */
public class RequestFriendsStatistics extends SignInfo {

    public String is_buy;

    public int friend_type;
    public String sort_field;
    public String sort_type;
    public String is_relation;
    public int page_no;
    /**
     * page_size defaults to 10, not the 20 the other paged requests in this package use.
     */
    public int page_size = 10;


    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * This (String, int, int) constructor and the (int, String, int) one below are told apart only
     * by argument order. Passing the type first sends the String to is_relation instead of is_buy.
     */
    public RequestFriendsStatistics(String is_buy, int friend_type, int page_no) {
        this.friend_type = friend_type;
        this.is_buy = is_buy;
        this.page_no = page_no;
    }


    public RequestFriendsStatistics(int friend_type, String is_relation, int page_no) {
        this.friend_type = friend_type;
        this.is_relation = is_relation;
        this.page_no = page_no;
    }

    public RequestFriendsStatistics(int type, int pageNo) {
        this.friend_type = type;
        this.page_no = pageNo;

    }

    public RequestFriendsStatistics(int type, String sortField, String sortType, int pageNo) {
        this.friend_type = type;
        this.sort_field = sortField;
        this.sort_type = sortType;
        this.page_no = pageNo;
    }

}
