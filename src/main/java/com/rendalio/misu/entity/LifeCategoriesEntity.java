/*
 * Top-level local-life categories, each with a string code and an ArrayList of ChildCategory. A
 * ChildCategory can also be built by hand and passed between components as a Parcel.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地生活分类：result 是一级分类（名称、编码与子分类）。排序与优惠类型选项也用 ChildCategory。
 */
public class LifeCategoriesEntity extends BaseResponse {
    public List<Result> result;

    public static class Result {
        public String name;
        public String code;
        /**
         * Because this is an ArrayList of a Parcelable type, it can be put into a Bundle or an
         * Intent as it is.
         */
        public ArrayList<ChildCategory> child_categories;
    }

    public static class ChildCategory implements Parcelable {
        /**
         * The child code is an int while the parent code is a String, so comparing the two needs a
         * conversion.
         */
        public int code;
        public String name;

        public ChildCategory(int code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Reads code and then name, matching writeToParcel. Changing the order on only one side
         * would misread both values.
         */
        public ChildCategory(Parcel in) {
            code = in.readInt();
            name = in.readString();
        }

        public static final Creator<ChildCategory> CREATOR = new Creator<ChildCategory>() {
            @Override
            public ChildCategory createFromParcel(Parcel in) {
                return new ChildCategory(in);
            }

            @Override
            public ChildCategory[] newArray(int size) {
                return new ChildCategory[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(code);
            dest.writeString(name);
        }
    }
}
