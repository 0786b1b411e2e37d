/*
 * One session of free-order products that can be passed between Android components as a Parcel.
 * The list is written and read as a typed list of SearchGoodEntity.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 免单列表的一个场次：time 是场次标题，status 为 "pending" 的是进行中的场次，list 是该场次的商品。
 */
public class FreeOrderListEntity implements Parcelable {
    public String time;
    public String status;
    public List<SearchGoodEntity> list;

    /**
     * Reads time, status and the list in the same order that writeToParcel writes them.
     */
    public FreeOrderListEntity(Parcel in) {
        time = in.readString();
        status = in.readString();
        // createTypedArrayList rebuilds each item through SearchGoodEntity.CREATOR and returns a
        // new ArrayList. A null list written by writeTypedList comes back as null, not as an empty
        // list.
        list = in.createTypedArrayList(SearchGoodEntity.CREATOR);
    }

    public static final Creator<FreeOrderListEntity> CREATOR = new Creator<FreeOrderListEntity>() {
        @Override
        public FreeOrderListEntity createFromParcel(Parcel in) {
            return new FreeOrderListEntity(in);
        }

        @Override
        public FreeOrderListEntity[] newArray(int size) {
            return new FreeOrderListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(status);
        dest.writeTypedList(list);
    }
}
