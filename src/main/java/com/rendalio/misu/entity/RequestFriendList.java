/*
 * Paged request with page size 20 and a long invite_time. sort_type is stored as given; nothing
 * here checks that it is "DESC" or "ASC".
 */
package com.rendalio.misu.entity;

/** 查询好友邀请列表 */
public class RequestFriendList extends SignInfo {


    public int page_no;
    public int page_size = 20;
    public long invite_time;
    public String sort_type; //"DESC"降序"ASC"升序


    public RequestFriendList(int pageNo, long inviteTime, String sortType) {

        this.page_no = pageNo;
        this.invite_time = inviteTime;
        this.sort_type = sortType;
    }
}
