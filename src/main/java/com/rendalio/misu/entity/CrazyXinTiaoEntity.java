/*
 * Extends a BaseResponse of GoodBean items with timing data: a page count, a countdown, an expiry
 * time and a next start time, all kept as Strings. It also holds a list of ActivityHoursBean
 * slots. Only the nested slot class is Parcelable; its Parcel constructor reads hour, status,
 * selected and expireTime in the order writeToParcel writes them.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CrazyXinTiaoEntity extends BaseResponse<GoodBean> {

    public String pages;
    /**
     * The countdown and the two times are raw Strings; nothing here parses them or checks their
     * format.
     */
    public String countdown;
    public String expireTime;
    public String nextStartTime;
    /**
     * Each slot can be parcelled on its own, but this outer response class isn't Parcelable.
     */
    public List<ActivityHoursBean> activityHours;

    public List<ActivityHoursBean> getActivityHours() {
        return activityHours;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public String getPages() {
        return pages;
    }

    public void setActivityHours(List<ActivityHoursBean> activityHours) {
        this.activityHours = activityHours;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * A single slot whose hour, status, selected flag and expiry are all Strings. Callers must
     * compare the flag values as text.
     */
    public static class ActivityHoursBean implements Parcelable {

        public String hour;
        public String status;
        public String selected;
        /**
         * Has a getter but no setter; it is set directly or through the Parcel constructor.
         */
        public String expireTime;

        public String getExpireTime() {
            return expireTime;
        }

        public String getHour() {
            return hour;
        }

        public String getSelected() {
            return selected;
        }

        public String getStatus() {
            return status;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR; it builds each slot through the Parcel
         * constructor.
         */
        public static final Creator<ActivityHoursBean> CREATOR = new Creator<ActivityHoursBean>() {
            @Override
            public ActivityHoursBean createFromParcel(Parcel in) {
                return new ActivityHoursBean(in);
            }

            @Override
            public ActivityHoursBean[] newArray(int size) {
                return new ActivityHoursBean[size];
            }
        };

        /**
         * Reads in the order writeToParcel writes: hour, status, selected, expireTime.
         */
        public ActivityHoursBean(Parcel in) {
            hour = in.readString();
            status = in.readString();
            selected = in.readString();
            expireTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(hour);
            parcel.writeString(status);
            parcel.writeString(selected);
            parcel.writeString(expireTime);
        }
    }
}
