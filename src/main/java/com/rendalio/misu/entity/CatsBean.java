/*
 * Holds a category with an id, a name, two image fields and a list of subcategories, and can be
 * parcelled. The Parcel constructor reads the five fields in the order writeToParcel writes them.
 * The subcategory list is written and read as a typed list through SubcategoriesBean.CREATOR.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CatsBean implements Parcelable {

    /**
     * The id is a String, so callers compare it with equals and not ==.
     */
    public String cid;
    public String cname;
    public String cpic;
    public String topImg;
    /**
     * Can be null after parcelling when null was written, because createTypedArrayList returns
     * null for a list that was written as null.
     */
    public List<SubcategoriesBean> subcategories;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public List<SubcategoriesBean> getSubcategories() {
        return subcategories;
    }

    public String getCpic() {
        return cpic;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCpic(String cpic) {
        this.cpic = cpic;
    }

    public void setSubcategories(List<SubcategoriesBean> subcategories) {
        this.subcategories = subcategories;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    /**
     * Needed by Parcelable; it passes the Parcel to the Parcel constructor.
     */
    public static final Creator<CatsBean> CREATOR = new Creator<CatsBean>() {
        @Override
        public CatsBean createFromParcel(Parcel in) {
            return new CatsBean(in);
        }

        @Override
        public CatsBean[] newArray(int size) {
            return new CatsBean[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel: the four Strings first, then the list. Changing
     * the order in only one method shifts every value read after it.
     */
    public CatsBean(Parcel in) {
        cid = in.readString();
        cname = in.readString();
        cpic = in.readString();
        topImg = in.readString();
        subcategories = in.createTypedArrayList(SubcategoriesBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cid);
        parcel.writeString(cname);
        parcel.writeString(cpic);
        parcel.writeString(topImg);
        parcel.writeTypedList(subcategories);
    }
}
