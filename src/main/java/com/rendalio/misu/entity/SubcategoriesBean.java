/*
 * Holds a subcategory's id, name and picture string, and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the three strings in the order subcid, subcname, scpic.
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in that same
 * order, so the two sides must stay in step.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SubcategoriesBean implements Parcelable {
    public String subcid;
    public String subcname;
    public String scpic;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side moves
     * values into the wrong fields without any error.
     */
    public SubcategoriesBean(Parcel parcel) {
        subcid = parcel.readString();
        subcname = parcel.readString();
        scpic = parcel.readString();
    }

    public String getScpic() {
        return scpic;
    }

    public String getSubcid() {
        return subcid;
    }

    public String getSubcname() {
        return subcname;
    }

    public void setScpic(String scpic) {
        this.scpic = scpic;
    }

    public void setSubcid(String subcid) {
        this.subcid = subcid;
    }

    public void setSubcname(String subcname) {
        this.subcname = subcname;
    }

    public static final Parcelable.Creator<SubcategoriesBean> CREATOR = new Parcelable.Creator<SubcategoriesBean>() {
        @Override
        public SubcategoriesBean createFromParcel(Parcel parcel) {
            return new SubcategoriesBean(parcel);
        }

        @Override
        public SubcategoriesBean[] newArray(int i) {
            return new SubcategoriesBean[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(subcid);
        parcel.writeString(subcname);
        parcel.writeString(scpic);
    }
}
