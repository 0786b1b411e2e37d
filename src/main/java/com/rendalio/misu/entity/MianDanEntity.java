/*
 * Models a response that carries groups of items: a BaseResponse bound to the nested ListBeanX,
 * plus a nextTime string, one InfoBean and a list of BannerBean. InfoBean and BannerBean are plain
 * string holders, while ListBeanX and its nested ListBean implement Parcelable so groups can be
 * written into and rebuilt from an Android Parcel. Writing a ListBeanX writes its three strings
 * and then its ListBean list through writeTypedList; reading runs the same steps in the same order
 * through the CREATOR fields. In each class the constructor's read order must stay identical to
 * the write order in writeToParcel.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * BaseResponse is bound to the nested ListBeanX, so item groups use that class while the fields
 * below sit on the outer object.
 */
public class MianDanEntity extends BaseResponse<MianDanEntity.ListBeanX>
{

    /**
     * nextTime is a String; no parsing or time handling happens in this class.
     */
    public String nextTime;
    public InfoBean info;
    /**
     * banner keeps the list reference given to it; getBanner returns that same list, or null if
     * never set.
     */
    public List<BannerBean> banner;

    public List<BannerBean> getBanner()
    {
        return banner;
    }

    public InfoBean getInfo()
    {
        return info;
    }

    public String getNextTime()
    {
        return nextTime;
    }

    public void setBanner(List<BannerBean> banner)
    {
        this.banner = banner;
    }

    public void setInfo(InfoBean info)
    {
        this.info = info;
    }

    public void setNextTime(String nextTime)
    {
        this.nextTime = nextTime;
    }

    /**
     * Static nested holder of ten String fields with pass-through accessors; all values, including
     * miGold and the colors, stay as raw strings.
     */
    public static class InfoBean
    {

        public String type;
        public String title;
        public String viewTitle;
        public String miGold;
        public String numTitle;
        public String descr;
        public String invite;
        public String imgUrl;
        /**
         * bgColor and mainColor are kept as strings; conversion to a color value is left to
         * callers, and a malformed string is not detected here.
         */
        public String bgColor;
        public String mainColor;

        public String getBgColor()
        {
            return bgColor;
        }

        public String getDescr()
        {
            return descr;
        }

        public String getImgUrl()
        {
            return imgUrl;
        }

        public String getInvite()
        {
            return invite;
        }

        public String getMainColor()
        {
            return mainColor;
        }

        /**
         * Returns the raw string; no numeric parsing happens here.
         */
        public String getMiGold()
        {
            return miGold;
        }

        public String getNumTitle()
        {
            return numTitle;
        }

        public String getTitle()
        {
            return title;
        }

        public String getType()
        {
            return type;
        }

        public String getViewTitle()
        {
            return viewTitle;
        }

        public void setBgColor(String bgColor)
        {
            this.bgColor = bgColor;
        }

        public void setDescr(String descr)
        {
            this.descr = descr;
        }

        public void setImgUrl(String imgUrl)
        {
            this.imgUrl = imgUrl;
        }

        public void setInvite(String invite)
        {
            this.invite = invite;
        }

        public void setMainColor(String mainColor)
        {
            this.mainColor = mainColor;
        }

        public void setMiGold(String miGold)
        {
            this.miGold = miGold;
        }

        public void setNumTitle(String numTitle)
        {
            this.numTitle = numTitle;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public void setViewTitle(String viewTitle)
        {
            this.viewTitle = viewTitle;
        }
    }

    /**
     * Static nested holder of four strings with pass-through accessors; unlike ListBeanX it does
     * not implement Parcelable.
     */
    public static class BannerBean
    {

        public String type;
        public String url;
        public String img;
        /**
         * pageName is a separate string beside type and url; nothing here links them.
         */
        public String pageName;

        public String getImg()
        {
            return img;
        }

        public String getPageName()
        {
            return pageName;
        }

        public String getType()
        {
            return type;
        }

        public String getUrl()
        {
            return url;
        }

        public void setImg(String img)
        {
            this.img = img;
        }

        public void setPageName(String pageName)
        {
            this.pageName = pageName;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }
    }


    /**
     * Parcelable group holding three strings and a list of ListBean. Its only constructor takes a
     * Parcel, so Java supplies no no-argument constructor; instances come from that constructor,
     * directly or through CREATOR.
     */
    public static class ListBeanX implements Parcelable {

        public String time;
        public String status;
        /**
         * This shoptype is separate from the shoptype on each ListBean; setting one does not
         * change the others.
         */
        public String shoptype;
        public List<ListBean> list;

        /**
         * Reads in the same order writeToParcel writes: time, status, shoptype, then the list.
         * Parcel data carries no field names, so swapping any two reads would put values into the
         * wrong fields or misread the list. createTypedArrayList returns null when a null list was
         * written, and otherwise builds each element through ListBean.CREATOR.
         */
        public ListBeanX(Parcel in) {
            time = in.readString();
            status = in.readString();
            shoptype = in.readString();
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        /**
         * Android looks up this public static CREATOR field by name when unparcelling ListBeanX,
         * so its name and modifiers must stay as they are.
         */
        public static final Creator<ListBeanX> CREATOR = new Creator<ListBeanX>() {
            @Override
            public ListBeanX createFromParcel(Parcel in) {
                return new ListBeanX(in);
            }

            @Override
            public ListBeanX[] newArray(int size) {
                return new ListBeanX[size];
            }
        };

        public String getShoptype() {
            return shoptype;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        /**
         * Returns the live list; it is null after unparcelling a group whose list was null.
         */
        public List<ListBean> getList()
        {
            return list;
        }

        public void setList(List<ListBean> list)
        {
            this.list = list;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returning 0 declares that the written data contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(time);
            dest.writeString(status);
            dest.writeString(shoptype);
            dest.writeTypedList(list);
        }

        /**
         * Parcelable record of eighteen String fields. Like ListBeanX, it has only a Parcel
         * constructor, and its CREATOR is what ListBeanX uses to rebuild each list element.
         */
        public static class ListBean implements Parcelable {

            public String id;
            public String itemId;
            public String shoutao;
            public String img;
            public String title;
            /**
             * pay, prize, total and num are Strings, so arithmetic on them needs parsing by
             * callers; null or malformed values are not handled here.
             */
            public String pay;
            public String prize;
            public String total;
            public String totalTitle;
            public String num;
            public String miGold;
            public String numTitle;
            public String tmall;
            public String status;
            public String tag;
            public String type;
            public String shoptype;
            public String icoLogo;

            /**
             * Reads all eighteen strings in exactly the order writeToParcel writes them. A new
             * field must be added at the same position in both methods, or every later field
             * shifts by one. readString returns null wherever a null was written.
             */
            public ListBean(Parcel in) {
                id = in.readString();
                itemId = in.readString();
                shoutao = in.readString();
                img = in.readString();
                title = in.readString();
                pay = in.readString();
                prize = in.readString();
                total = in.readString();
                totalTitle = in.readString();
                num = in.readString();
                miGold = in.readString();
                numTitle = in.readString();
                tmall = in.readString();
                status = in.readString();
                tag = in.readString();
                type = in.readString();
                shoptype = in.readString();
                icoLogo = in.readString();
            }

            /**
             * Public static CREATOR, found by name when unparcelling and passed to
             * createTypedArrayList in ListBeanX.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Getters return the stored strings unchanged, null included.
             */
            public String getIcoLogo() {
                return icoLogo;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getItemId() {
                return itemId;
            }

            public String getMiGold() {
                return miGold;
            }

            public String getNum() {
                return num;
            }

            public String getNumTitle() {
                return numTitle;
            }

            public String getPay() {
                return pay;
            }

            public String getPrize() {
                return prize;
            }

            public String getShoptype() {
                return shoptype;
            }

            public String getShoutao() {
                return shoutao;
            }

            public String getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }

            public String getTmall() {
                return tmall;
            }

            public String getTotal() {
                return total;
            }

            public String getTotalTitle() {
                return totalTitle;
            }

            public String getType() {
                return type;
            }

            /**
             * Setters replace the field with no validation; a null is kept and survives a Parcel
             * round trip as null.
             */
            public void setIcoLogo(String icoLogo) {
                this.icoLogo = icoLogo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setMiGold(String miGold) {
                this.miGold = miGold;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setNumTitle(String numTitle) {
                this.numTitle = numTitle;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public void setPrize(String prize) {
                this.prize = prize;
            }

            public void setShoptype(String shoptype) {
                this.shoptype = shoptype;
            }

            public void setShoutao(String shoutao) {
                this.shoutao = shoutao;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTmall(String tmall) {
                this.tmall = tmall;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setTotalTitle(String totalTitle) {
                this.totalTitle = totalTitle;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returning 0 means the written data holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(itemId);
                dest.writeString(shoutao);
                dest.writeString(img);
                dest.writeString(title);
                dest.writeString(pay);
                dest.writeString(prize);
                dest.writeString(total);
                dest.writeString(totalTitle);
                dest.writeString(num);
                dest.writeString(miGold);
                dest.writeString(numTitle);
                dest.writeString(tmall);
                dest.writeString(status);
                dest.writeString(tag);
                dest.writeString(type);
                dest.writeString(shoptype);
                dest.writeString(icoLogo);
            }

        }

    }

}
