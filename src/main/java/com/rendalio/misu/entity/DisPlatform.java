/*
 * Carries a platform value with its status and reason as three strings, and moves them between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel both use the order
 * platform, status, reason, which differs from the field declaration order, so the two methods
 * must change together.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DisPlatform implements Parcelable {
    public DisPlatform(Parcel in) {
        platform = in.readString();
        status = in.readString();
        reason = in.readString();
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the constructor; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<DisPlatform> CREATOR = new Creator<DisPlatform>() {
        @Override
        public DisPlatform createFromParcel(Parcel in) {
            return new DisPlatform(in);
        }

        @Override
        public DisPlatform[] newArray(int size) {
            return new DisPlatform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String platform;


    public String getPlatform() {
        return platform;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String reason;
    public String status;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(status);
        dest.writeString(reason);

    }
}
