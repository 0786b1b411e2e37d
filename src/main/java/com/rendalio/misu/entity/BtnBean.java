/*
 * Holds a configurable button or entry and can travel in Bundles and Intents through Parcelable.
 * The Parcel constructor and writeToParcel must handle the fields in the same order and with the
 * same kinds of calls. A change to one without the other shifts every later value. The entry can
 * nest: actives holds more BtnBean objects, which are parcelled recursively through CREATOR.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BtnBean implements Parcelable {
    public String title;
    public String name;
    public String subtitle;
    public String type;
    public String img;
    public String bg_color;
    public List<FreeOrderGoodList> goods;
    /**
     * Kept as a String, so callers must parse it before using it as a count.
     */
    public String global_popup_show_times;
    public String url;
    public String ttType;
    public String activity_page_open_type;
    public List<SearchGoodEntity> newcomerSuperReturnProducts;
    /**
     * Nested entries of the same type; each one is written and read with BtnBean.CREATOR, so deep
     * nesting means deep recursion.
     */
    public List<BtnBean> actives;
    /**
     * Parcelled as a nested Parcelable, not as a typed list.
     */
    public ButtonExt ext;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public String getActivity_page_open_type() {
        return activity_page_open_type;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getBg_color() {
        return bg_color;
    }

    public List<FreeOrderGoodList> getGoods() {
        return goods;
    }

    /**
     * The getter and setter are named in camelCase, while the field keeps its snake_case name.
     */
    public String getGlobalPopupShowTimes() {
        return global_popup_show_times;
    }

    public String getUrl() {
        return url;
    }

    public String getTtType() {
        return ttType;
    }

    public List<SearchGoodEntity> getNewcomerSuperReturnProducts() {
        return newcomerSuperReturnProducts;
    }

    public List<BtnBean> getActives() {
        return actives;
    }

    public ButtonExt getExt() {
        return ext;
    }

    public void setActives(List<BtnBean> actives) {
        this.actives = actives;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setExt(ButtonExt ext) {
        this.ext = ext;
    }

    public void setGlobalPopupShowTimes(String global_popup_show_times) {
        this.global_popup_show_times = global_popup_show_times;
    }

    public void setGoods(List<FreeOrderGoodList> goods) {
        this.goods = goods;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewcomerSuperReturnProducts(List<SearchGoodEntity> newcomerSuperReturnProducts) {
        this.newcomerSuperReturnProducts = newcomerSuperReturnProducts;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtType(String ttType) {
        this.ttType = ttType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel hands the Parcel to the Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<BtnBean> CREATOR = new Creator<BtnBean>() {
        @Override
        public BtnBean createFromParcel(Parcel in) {
            return new BtnBean(in);
        }

        @Override
        public BtnBean[] newArray(int size) {
            return new BtnBean[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them. A new field must be added at the
     * same position in both methods, or every later read will get the wrong value.
     */
    public BtnBean(Parcel in) {
        title = in.readString();
        name = in.readString();
        subtitle = in.readString();
        type = in.readString();
        img = in.readString();
        url = in.readString();
        ttType = in.readString();
        bg_color = in.readString();
        global_popup_show_times = in.readString();
        // Uses ButtonExt's own class loader, so the nested object can be rebuilt even when the
        // Parcel's default loader can't see the app classes.
        ext = in.readParcelable(ButtonExt.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so these lists can
        // come back null.
        newcomerSuperReturnProducts = in.createTypedArrayList(SearchGoodEntity.CREATOR);
        actives = in.createTypedArrayList(BtnBean.CREATOR);
        // Read last because writeToParcel writes it last, after the two lists.
        activity_page_open_type = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(name);
        parcel.writeString(subtitle);
        parcel.writeString(type);
        parcel.writeString(img);
        parcel.writeString(url);
        parcel.writeString(ttType);
        parcel.writeString(bg_color);
        parcel.writeString(global_popup_show_times);
        // The flags argument is passed on, so ButtonExt follows the same write rules as this
        // object.
        parcel.writeParcelable(ext, i);
        parcel.writeTypedList(newcomerSuperReturnProducts);
        // Each entry in actives is written through its own writeToParcel, which repeats this
        // method for every nested level.
        parcel.writeTypedList(actives);
        parcel.writeString(activity_page_open_type);
    }
}
