/*
 * Parcelable snapshot of what a goods share screen shows, built either by the ten-argument
 * constructor or from a Parcel. writeToParcel writes list first, then the eight strings, then
 * type. The Parcel constructor reads them back in that same order, so the two must change
 * together. Prices, profit and coupon amount stay strings exactly as passed in.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 分享商品页要展示的内容：商品图、原价、券后价、标题、收益、下单链接或口令（type 1 为链接，
 * 2 为口令）、二维码链接、店铺类型与优惠券金额。
 */
public class ShareGoodsEntity implements Parcelable {
    public List<String> list;
    public String original_price;
    public String after_roll;
    public String title;
    public String profit;
    public String url;
    public String code_url;
    public String user_type;
    public String coupon_amount;
    public int type;

    /**
     * Arguments are stored as given. list keeps the caller's reference, and type is expected to be
     * 1 or 2 per the class note but is not checked.
     */
    public ShareGoodsEntity(List<String> list, String original_price, String after_roll, String title, String profit,
                            String url, String code_url, String user_type, String coupon_amount, int type) {
        this.list = list;
        this.original_price = original_price;
        this.after_roll = after_roll;
        this.title = title;
        this.profit = profit;
        this.url = url;
        this.code_url = code_url;
        this.user_type = user_type;
        this.coupon_amount = coupon_amount;
        this.type = type;
    }

    public ShareGoodsEntity(Parcel in) {
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        list = in.createStringArrayList();
        original_price = in.readString();
        after_roll = in.readString();
        title = in.readString();
        profit = in.readString();
        url = in.readString();
        code_url = in.readString();
        user_type = in.readString();
        coupon_amount = in.readString();
        type = in.readInt();
    }

    public static final Creator<ShareGoodsEntity> CREATOR = new Creator<ShareGoodsEntity>() {
        @Override
        public ShareGoodsEntity createFromParcel(Parcel in) {
            return new ShareGoodsEntity(in);
        }

        @Override
        public ShareGoodsEntity[] newArray(int size) {
            return new ShareGoodsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field, with type last as an int; reordering here
     * without changing the constructor makes every read after the first change come back wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
        dest.writeString(original_price);
        dest.writeString(after_roll);
        dest.writeString(title);
        dest.writeString(profit);
        dest.writeString(url);
        dest.writeString(code_url);
        dest.writeString(user_type);
        dest.writeString(coupon_amount);
        dest.writeInt(type);
    }
}
