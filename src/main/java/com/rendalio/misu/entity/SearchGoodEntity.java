/*
 * Goods record that can travel inside an Intent or Bundle. The no-argument constructor leaves
 * every field at its default for a caller or deserializer to fill. writeToParcel flattens all
 * thirty-one fields into a Parcel, and CREATOR rebuilds an object through the Parcel constructor,
 * which reads them back in the same order. Money and counts such as price, coupon_amount and
 * volume are kept as strings and returned unchanged by the getters, so any arithmetic or
 * formatting is up to the caller. The UI flag isChoose is parceled along with the data.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 搜索、推荐、足迹与免单列表共用的商品。价格与金额都是字符串，getter 原样返回。
 */
public class SearchGoodEntity implements Parcelable {

    public String id;
    public String item_id;//商品编号
    public String title;
    public String pict_url;//主图
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList, so after a round trip
     * this is a new ArrayList even if the original was another List type; a null list comes back
     * null.
     */
    public List<String> small_images;
    public List<String> detail_images;
    public String item_url;
    public String price;//原价
    public String post_coupon_price;//券后价
    public String coupon_amount;//优惠券金额
    public String coupon_share_url;
    public String coupon_start_time;
    public String coupon_end_time;
    public String cash_back;
    public String full_refund;//全返金额
    public String supplement_cashback;
    public String commission_rate;
    public String operation_staff_cash_back;//营运私人订制佣金
    public String user_fee;
    public String user_type;//店铺类型，对应 ic_shop_user_type_x
    public int search_type;//平台
    public String volume;//销量
    public String cate;
    public String shop_title;
    public String shop_pict_url;
    public String shop_dsr;
    public String browse_date;//浏览日期
    public int goods_total_num;
    public int snap_up_quantity;
    public String cashBackString;
    public boolean isChoose;//足迹编辑时是否选中

    /**
     * Every field starts as null, 0 or false until something assigns it.
     */
    public SearchGoodEntity() {}

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so adding, removing or reordering a field on only one side makes every later read
     * pick up the wrong value, for example a string read where search_type's int was written.
     */
    public SearchGoodEntity(Parcel in) {
        id = in.readString();
        item_id = in.readString();
        title = in.readString();
        pict_url = in.readString();
        small_images = in.createStringArrayList();
        detail_images = in.createStringArrayList();
        item_url = in.readString();
        price = in.readString();
        post_coupon_price = in.readString();
        coupon_amount = in.readString();
        coupon_share_url = in.readString();
        coupon_start_time = in.readString();
        coupon_end_time = in.readString();
        cash_back = in.readString();
        full_refund = in.readString();
        supplement_cashback = in.readString();
        commission_rate = in.readString();
        operation_staff_cash_back = in.readString();
        user_fee = in.readString();
        user_type = in.readString();
        // Read with readInt because writeToParcel writes search_type with writeInt; changing the
        // type on only one side shifts every field after it.
        search_type = in.readInt();
        volume = in.readString();
        cate = in.readString();
        shop_title = in.readString();
        shop_pict_url = in.readString();
        shop_dsr = in.readString();
        browse_date = in.readString();
        goods_total_num = in.readInt();
        snap_up_quantity = in.readInt();
        cashBackString = in.readString();
        // Any non-zero byte counts as chosen; writeToParcel writes 1 for true and 0 for false.
        isChoose = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a parceled
     * SearchGoodEntity, for example from an Intent extra.
     */
    public static final Creator<SearchGoodEntity> CREATOR = new Creator<SearchGoodEntity>() {
        @Override
        public SearchGoodEntity createFromParcel(Parcel in) {
            return new SearchGoodEntity(in);
        }

        @Override
        public SearchGoodEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            return new SearchGoodEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors; every field here is a string, a
        // string list, an int or a one-byte flag.
        return 0;
    }

    /**
     * 写入顺序须与 Parcel 构造方法的读取顺序一致。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(item_id);
        dest.writeString(title);
        dest.writeString(pict_url);
        dest.writeStringList(small_images);
        dest.writeStringList(detail_images);
        dest.writeString(item_url);
        dest.writeString(price);
        dest.writeString(post_coupon_price);
        dest.writeString(coupon_amount);
        dest.writeString(coupon_share_url);
        dest.writeString(coupon_start_time);
        dest.writeString(coupon_end_time);
        dest.writeString(cash_back);
        dest.writeString(full_refund);
        dest.writeString(supplement_cashback);
        dest.writeString(commission_rate);
        dest.writeString(operation_staff_cash_back);
        dest.writeString(user_fee);
        dest.writeString(user_type);
        dest.writeInt(search_type);
        dest.writeString(volume);
        dest.writeString(cate);
        dest.writeString(shop_title);
        dest.writeString(shop_pict_url);
        dest.writeString(shop_dsr);
        dest.writeString(browse_date);
        dest.writeInt(goods_total_num);
        dest.writeInt(snap_up_quantity);
        dest.writeString(cashBackString);
        // The boolean goes out as a byte, matched by the readByte() != 0 check in the Parcel
        // constructor.
        dest.writeByte((byte) (isChoose ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public List<String> getSmall_images() {
        return small_images;
    }

    public List<String> getDetail_images() {
        return detail_images;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getPrice() {
        return price;
    }

    public String getPost_coupon_price() {
        return post_coupon_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCash_back() {
        return cash_back;
    }

    public String getFull_refund() {
        return full_refund;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getOperation_staff_cash_back() {
        return operation_staff_cash_back;
    }

    public String getUser_fee() {
        return user_fee;
    }

    public String getUser_type() {
        return user_type;
    }

    public int getSearch_type() {
        return search_type;
    }

    public String getVolume() {
        return volume;
    }

    public String getCate() {
        return cate;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getShop_pict_url() {
        return shop_pict_url;
    }

    public String getShop_dsr() {
        return shop_dsr;
    }
}
