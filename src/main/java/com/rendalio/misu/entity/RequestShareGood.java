/*
 * A SignInfo subclass that carries one good's data as a request body. The constructor copies its
 * twenty arguments into the same-named public fields in parameter order, with no checks or
 * conversion. Prices, fees, times and counts all stay strings, so whatever formatting the caller
 * chose is what gets sent. Only search_type is an int.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 商品详情页上报的浏览记录（足迹），带上分享用的长短口令。
 */
public class RequestShareGood extends SignInfo {
    public String item_id;
    public String coupon_price;
    public String final_price;
    public String coupon_valid_start_time;
    public String coupon_valid_end_time;
    public String item_url;
    public int search_type;
    public String user_type;
    public String user_fee;
    public String coupon_share_url;
    public String item_pic;
    public String sold_num;
    public String price;
    public List<String> small_item_pics;
    public String title;
    public String is_full_refund;
    public String password_long;
    public String password_short;
    public String user_fee_for_staff;
    public String surplus;

    /**
     * Argument order matters: many neighbouring parameters are Strings, so swapping two, for
     * example coupon_price and final_price, still compiles but sends the wrong values.
     */
    public RequestShareGood(String item_id, String coupon_price, String final_price, String coupon_valid_start_time,
                            String coupon_valid_end_time, String item_url, int search_type, String user_type,
                            String user_fee, String coupon_share_url, String item_pic, String sold_num, String price,
                            List<String> small_item_pics, String title, String is_full_refund, String password_long,
                            String password_short, String user_fee_for_staff, String surplus) {
        this.item_id = item_id;
        this.coupon_price = coupon_price;
        this.final_price = final_price;
        this.coupon_valid_start_time = coupon_valid_start_time;
        this.coupon_valid_end_time = coupon_valid_end_time;
        this.item_url = item_url;
        this.search_type = search_type;
        this.user_type = user_type;
        this.user_fee = user_fee;
        this.coupon_share_url = coupon_share_url;
        this.item_pic = item_pic;
        this.sold_num = sold_num;
        this.price = price;
        // The caller's list reference is stored, not copied, so later changes to that list show up
        // in this request.
        this.small_item_pics = small_item_pics;
        this.title = title;
        this.is_full_refund = is_full_refund;
        this.password_long = password_long;
        this.password_short = password_short;
        this.user_fee_for_staff = user_fee_for_staff;
        this.surplus = surplus;
    }
}
