/*
 * Holds one free-order record with its invite list, plus the text and links used to share it.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 免单记录：result 是订单与助力进度（status 为 pending、finished 或 failed，end_time 与
 * current_time 是秒数），外层是分享用的链接、文案、图片与标题。
 */
public class FreeOrderEntity extends BaseResponse {
    /**
     * The four share fields sit beside result at the top level rather than inside it, so they are
     * read from the entity itself.
     */
    public Result result;
    public String free_order_share_url;
    public String free_order_share_content;
    public String free_order_share_img;
    public String free_order_share_title;

    public static class Result {
        public String product_name;
        public String product_img_url;
        public String price;
        public String status;
        /**
         * Both times are strings. Convert both the same way before subtracting them to get the
         * seconds left.
         */
        public String end_time;
        public String current_time;
        public String invite_code;
        public String invite_count;//需要邀请的人数
        public List<invite_users> invite_users;
    }
}
