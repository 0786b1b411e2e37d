/*
 * One page of messages, read as getResult().getList(). Message serves both as a real message and
 * as a date header row. The long constructor fills every field from data. The one-argument
 * constructor marks a header that carries only a time. isHeader() reports which kind a row is. A
 * Message can also be passed as a Parcel, and the Parcel constructor and writeToParcel handle all
 * twenty fields in the same order, including the header flag and the selection flag.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 消息列表的一页。Message 也是推送与按钮跳转携带的消息；header 为 true 的是按日期分组的组头，
 * 只带 create_time（秒）。
 */
public class MessageV2Entity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public List<Message> list;

        public List<Message> getList() {
            return list;
        }
    }

    /**
     * SectionEntity lets one sectioned list mix header rows and message rows. The adapter calls
     * isHeader() to choose the layout for each row.
     */
    public static class Message implements Parcelable, SectionEntity {
        public int id;
        public int uid;
        public String title;
        public String content;
        public String img_url;
        public String url;
        public String extra;//跳转参数，JSON 文本
        public String open_type;//跳转方式
        public String open_style;
        public int type;
        public int status;
        public int is_read;
        public int sort;
        /**
         * create_time is a long while update_time is an int, and each is read and written with the
         * matching Parcel call. Changing the type of either field means changing both Parcel
         * sides.
         */
        public long create_time;
        public int update_time;
        public String bg_color;
        public String bg_img;
        public String activity_page_open_type;
        public boolean header;
        /**
         * This is local UI state, yet it still goes into the Parcel, so a selection survives when
         * the object is passed through an Intent.
         */
        public boolean isChoosed;//编辑模式下是否选中

        /**
         * The arguments are in a different order from the fields: content comes first, then extra,
         * url and img_url. Mixing up strings of the same type still compiles but stores values in
         * the wrong fields. isChoosed is not set here and stays false.
         */
        public Message(String content, String extra, String url, String img_url, long create_time, int id,
                       int is_read, int type, int uid, int status, String title, int update_time, int sort,
                       boolean header, String open_type, String open_style, String bg_color, String bg_img,
                       String activity_page_open_type) {
            this.content = content;
            this.extra = extra;
            this.url = url;
            this.img_url = img_url;
            this.create_time = create_time;
            this.id = id;
            this.is_read = is_read;
            this.type = type;
            this.uid = uid;
            this.status = status;
            this.title = title;
            this.update_time = update_time;
            this.sort = sort;
            this.header = header;
            this.open_type = open_type;
            this.open_style = open_style;
            this.bg_color = bg_color;
            this.bg_img = bg_img;
            this.activity_page_open_type = activity_page_open_type;
        }

        /**
         * 日期组头。
         */
        public Message(long create_time) {
            // Every other field keeps its default: strings are null, numbers are 0 and isChoosed
            // is false. Code handling rows must check isHeader() before reading title or content.
            this.create_time = create_time;
            this.header = true;
        }

        /**
         * Reads the fields in exactly the order of writeToParcel. Adding a field means inserting
         * it at the same place on both sides.
         */
        public Message(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            title = in.readString();
            content = in.readString();
            img_url = in.readString();
            url = in.readString();
            extra = in.readString();
            open_type = in.readString();
            open_style = in.readString();
            type = in.readInt();
            status = in.readInt();
            is_read = in.readInt();
            sort = in.readInt();
            create_time = in.readLong();
            update_time = in.readInt();
            bg_color = in.readString();
            bg_img = in.readString();
            activity_page_open_type = in.readString();
            // Each boolean comes back from a single byte, and any non-zero byte counts as true.
            header = in.readByte() != 0;
            isChoosed = in.readByte() != 0;
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(img_url);
            dest.writeString(url);
            dest.writeString(extra);
            dest.writeString(open_type);
            dest.writeString(open_style);
            dest.writeInt(type);
            dest.writeInt(status);
            dest.writeInt(is_read);
            dest.writeInt(sort);
            dest.writeLong(create_time);
            dest.writeInt(update_time);
            dest.writeString(bg_color);
            dest.writeString(bg_img);
            dest.writeString(activity_page_open_type);
            // The booleans go out as byte 1 or 0 so that the byte reads in the Parcel constructor
            // can restore them.
            dest.writeByte((byte) (header ? 1 : 0));
            dest.writeByte((byte) (isChoosed ? 1 : 0));
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getUrl() {
            return url;
        }

        public String getExtra() {
            return extra;
        }

        public String getOpen_type() {
            return open_type;
        }

        public int getType() {
            return type;
        }

        public long getCreate_time() {
            return create_time;
        }

        /**
         * is_read is an int flag, not a boolean, and both this getter and set_read pass the raw
         * number through unchanged.
         */
        public int is_read() {
            return is_read;
        }

        public void set_read(int is_read) {
            this.is_read = is_read;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        /**
         * Only flips the flag on this object. Nothing else is notified.
         */
        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }
    }
}
