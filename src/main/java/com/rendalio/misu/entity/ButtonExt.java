/*
 * Carries the jump data for a button and can be passed between Android components as a Parcel. The
 * Parcel constructor and writeToParcel handle the same nine fields in the same order. The nested
 * SearchGoodEntity travels inside as its own Parcelable. A field added on one side must be added
 * on the other side at the same position.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * BtnBean 的 ext：按钮跳转要用的详细记录。good_detail 是按钮直达的商品。
 */
public class ButtonExt implements Parcelable {
    public long id;
    public String act_id;
    public String main_img;
    public String btn_img;
    public String bg_color;
    public String task_out_list;
    public String cate_list;//二级活动页的分类，JSON 文本
    public String activity_page_open_type;
    public SearchGoodEntity good_detail;

    /**
     * Reads the fields strictly in the order writeToParcel wrote them. A Parcel carries no field
     * names, so two swapped string reads would silently load values into the wrong fields.
     */
    public ButtonExt(Parcel in) {
        id = in.readLong();
        act_id = in.readString();
        main_img = in.readString();
        btn_img = in.readString();
        bg_color = in.readString();
        task_out_list = in.readString();
        cate_list = in.readString();
        activity_page_open_type = in.readString();
        // The class loader of SearchGoodEntity is needed to rebuild the nested object. A null
        // good_detail written on the other side comes back as null.
        good_detail = in.readParcelable(SearchGoodEntity.class.getClassLoader());
    }

    public static final Creator<ButtonExt> CREATOR = new Creator<ButtonExt>() {
        @Override
        public ButtonExt createFromParcel(Parcel in) {
            return new ButtonExt(in);
        }

        @Override
        public ButtonExt[] newArray(int size) {
            return new ButtonExt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(act_id);
        dest.writeString(main_img);
        dest.writeString(btn_img);
        dest.writeString(bg_color);
        dest.writeString(task_out_list);
        dest.writeString(cate_list);
        dest.writeString(activity_page_open_type);
        dest.writeParcelable(good_detail, flags);
    }

    public long getId() {
        return id;
    }

    public String getAct_id() {
        return act_id;
    }

    public String getMain_img() {
        return main_img;
    }

    public String getBtn_img() {
        return btn_img;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getTask_out_list() {
        return task_out_list;
    }

    public String getActivity_page_open_type() {
        return activity_page_open_type;
    }

    public SearchGoodEntity getGood_detail() {
        return good_detail;
    }
}
