/*
 * One secondary-page category that can be passed as a Parcel. The title, the material id and an
 * int type are written and read in the same order.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二级活动页的一个分类（按钮 ext 的 cate_list 里的一项）：标签标题、素材 id 与列表样式 type。
 */
public class MaterialEntity implements Parcelable {
    public String title;
    public String material_id;
    public int type;

    /**
     * Reads title, material_id and type in the order that writeToParcel writes them. A mismatch
     * would put the strings into the wrong fields and misread type.
     */
    public MaterialEntity(Parcel in) {
        title = in.readString();
        material_id = in.readString();
        type = in.readInt();
    }

    public static final Creator<MaterialEntity> CREATOR = new Creator<MaterialEntity>() {
        @Override
        public MaterialEntity createFromParcel(Parcel in) {
            return new MaterialEntity(in);
        }

        @Override
        public MaterialEntity[] newArray(int size) {
            return new MaterialEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(material_id);
        // type is written as an int, so a value of 0 round-trips as 0 just like any other value.
        dest.writeInt(type);
    }
}
