/*
 * Holds the data for the account page: a user profile, income, several menu lists, a platform list
 * and a few URL or image strings. Each field has a plain getter and setter with no checks and no
 * copying. All fields are public object references, so any of them is null until a setter or
 * direct assignment fills it. The nested UserBean can be written to an Android Parcel and rebuilt
 * from one, so the profile can travel between components. That round trip only works while
 * writeToParcel and the Parcel constructor handle the fields in one identical order.
 */
package com.rendalio.misu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Extends the raw BaseResponse type without a type argument, unlike PaiHangBangEntity in this
 * package, which passes GoodBean.
 */
public class MineEntity extends BaseResponse {

    /**
     * Only user's type implements Parcelable here. income, bindOrderUrl and the lists are plain
     * references that their getters return as they are.
     */
    public UserBean user;
    public IncomeBean income;
    public String bindOrderUrl;
    /**
     * contactUs and the other lists are returned by reference, so changes a caller makes to a
     * returned list also show up in this entity.
     */
    public List<BtnBean> contactUs;

    public List<BtnBean> personalCenterActiveMenus;
    /**
     * Two separate fields hold the common tool menu: commonToolMenu and common_tool_menu. Each has
     * its own getter and setter, and setting one leaves the other unchanged, so a reader must use
     * the one that was actually filled.
     */
    public List<BtnBean> commonToolMenu;//常用工具图标
    public List<BtnBean> common_tool_menu;//常用工具图标
    /**
     * activeMenu is reached through getCarousel and setCarousel, not through accessors named after
     * the field.
     */
    public List<BtnBean> activeMenu;//轮播图
    public List<DisPlatform> disPlatform;
    public String tipImg;
    public String appUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public String getBindOrderUrl() {
        return bindOrderUrl;
    }

    /**
     * Returns activeMenu, so a search for an accessor named after the field finds only this
     * method.
     */
    public List<BtnBean> getCarousel() {
        return activeMenu;
    }

    public List<BtnBean> getCommonToolMenu() {
        return commonToolMenu;
    }

    /**
     * Reads the snake_case field, which is independent of the value getCommonToolMenu returns.
     */
    public List<BtnBean> getCommon_tool_menu() {
        return common_tool_menu;
    }

    public List<BtnBean> getContactUs() {
        return contactUs;
    }

    public List<DisPlatform> getDisPlatform() {
        return disPlatform;
    }

    public IncomeBean getIncome() {
        return income;
    }

    public List<BtnBean> getPersonalCenterActiveMenus() {
        return personalCenterActiveMenus;
    }

    public String getTipImg() {
        return tipImg;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setBindOrderUrl(String bindOrderUrl) {
        this.bindOrderUrl = bindOrderUrl;
    }

    /**
     * Stores into activeMenu, the same field getCarousel returns, so the two methods form a
     * matching pair despite the name.
     */
    public void setCarousel(List<BtnBean> activeMenu) {
        this.activeMenu = activeMenu;
    }

    public void setCommonToolMenu(List<BtnBean> commonToolMenu) {
        this.commonToolMenu = commonToolMenu;
    }

    /**
     * Writes only common_tool_menu; commonToolMenu keeps whatever it held before.
     */
    public void setCommon_tool_menu(List<BtnBean> common_tool_menu) {
        this.common_tool_menu = common_tool_menu;
    }

    public void setContactUs(List<BtnBean> contactUs) {
        this.contactUs = contactUs;
    }

    public void setDisPlatform(List<DisPlatform> disPlatform) {
        this.disPlatform = disPlatform;
    }

    public void setIncome(IncomeBean income) {
        this.income = income;
    }

    public void setPersonalCenterActiveMenus(List<BtnBean> personalCenterActiveMenus) {
        this.personalCenterActiveMenus = personalCenterActiveMenus;
    }

    public void setTipImg(String tipImg) {
        this.tipImg = tipImg;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Profile and balance data for the user. Every value except is_newcomer is a String, including
     * the money amounts. The class implements Parcelable, so an instance can be placed in an
     * Intent or Bundle and recreated through CREATOR.
     */
    public static class UserBean implements Parcelable {

        public String uid;
        /**
         * money, rebate, totalMoney, freezeMoney and titleMoney are Strings. Any arithmetic needs
         * parsing by the caller, and the bean never checks their format.
         */
        public String money;
        public String rebate;
        public String totalMoney;
        public String mobile;
        public String miGold;
        public String isBand;
        public String invite;
        public String wxTruename;
        public String avatar;
        public String nickname;
        public String desc;
        public String freezeMoney;
        public String alipayAccount;
        public String realName;
        /**
         * The field keeps a lowercase "id", while its accessors are named getRelationId and
         * setRelationId.
         */
        public String relationid;
        public String not_newcomer_tip;
        /**
         * is_newcomer is a primitive int, so it reads 0 when never set. It is the only field
         * written with writeInt rather than writeString.
         */
        public int is_newcomer;
        public String inviteCode;
        public String titleMoney;
        public String isOm;
        public String wx_account;
        public String inviteUid;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public String getInvite() {
            return invite;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteUid() {
            return inviteUid;
        }

        public String getIsBand() {
            return isBand;
        }

        public String getIsOm() {
            return isOm;
        }

        public int getIs_newcomer() {
            return is_newcomer;
        }

        public String getMiGold() {
            return miGold;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNot_newcomer_tip() {
            return not_newcomer_tip;
        }

        public String getRealName() {
            return realName;
        }

        public String getRebate() {
            return rebate;
        }

        /**
         * Returns the lowercase-named relationid field.
         */
        public String getRelationId() {
            return relationid;
        }

        public String getTitleMoney() {
            return titleMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getUid() {
            return uid;
        }

        public String getWxTruename() {
            return wxTruename;
        }

        public String getWx_account() {
            return wx_account;
        }

        public void setAlipayAccount(String alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public void setInvite(String invite) {
            this.invite = invite;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setInviteUid(String inviteUid) {
            this.inviteUid = inviteUid;
        }

        public void setIsBand(String isBand) {
            this.isBand = isBand;
        }

        public void setIsOm(String isOm) {
            this.isOm = isOm;
        }

        public void setIs_newcomer(int is_newcomer) {
            this.is_newcomer = is_newcomer;
        }

        public void setMiGold(String miGold) {
            this.miGold = miGold;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNot_newcomer_tip(String not_newcomer_tip) {
            this.not_newcomer_tip = not_newcomer_tip;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public void setRelationId(String relationid) {
            this.relationid = relationid;
        }

        public void setTitleMoney(String titleMoney) {
            this.titleMoney = titleMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setWxTruename(String wxTruename) {
            this.wxTruename = wxTruename;
        }

        public void setWx_account(String wx_account) {
            this.wx_account = wx_account;
        }

        /**
         * Leaves every String null and is_newcomer at 0. It is separate from the Parcel
         * constructor that CREATOR uses.
         */
        public UserBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors, which fits because
            // only Strings and one int are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(uid);
            parcel.writeString(money);
            parcel.writeString(titleMoney);
            parcel.writeString(rebate);
            parcel.writeString(totalMoney);
            parcel.writeString(mobile);
            parcel.writeString(miGold);
            parcel.writeString(isBand);
            parcel.writeString(invite);
            parcel.writeString(wxTruename);
            parcel.writeString(avatar);
            parcel.writeString(nickname);
            parcel.writeString(desc);
            parcel.writeString(freezeMoney);
            parcel.writeString(alipayAccount);
            parcel.writeString(realName);
            parcel.writeString(relationid);
            parcel.writeString(not_newcomer_tip);
            // The int sits between not_newcomer_tip and inviteCode. Reading it at any other
            // position would shift every value read after it onto the wrong field.
            parcel.writeInt(is_newcomer);
            parcel.writeString(inviteCode);
            parcel.writeString(isOm);
            parcel.writeString(wx_account);
            parcel.writeString(inviteUid);
        }

        /**
         * Rebuilds the bean by reading the values in exactly the order writeToParcel wrote them. A
         * new field must be added at the same position in both methods. For example, if one were
         * written after money but not read there, titleMoney would receive its value and every
         * later field would be off by one.
         */
        public UserBean(Parcel in) {
            this.uid = in.readString();
            this.money = in.readString();
            this.titleMoney = in.readString();
            this.rebate = in.readString();
            this.totalMoney = in.readString();
            this.mobile = in.readString();
            this.miGold = in.readString();
            this.isBand = in.readString();
            this.invite = in.readString();
            this.wxTruename = in.readString();
            this.avatar = in.readString();
            this.nickname = in.readString();
            this.desc = in.readString();
            this.freezeMoney = in.readString();
            this.alipayAccount = in.readString();
            this.realName = in.readString();
            this.relationid = in.readString();
            this.not_newcomer_tip = in.readString();
            this.is_newcomer = in.readInt();
            this.inviteCode = in.readString();
            this.isOm = in.readString();
            this.wx_account = in.readString();
            this.inviteUid = in.readString();
        }

        /**
         * Android looks up this field by name to recreate UserBean from a Parcel, so it must stay
         * public, static and named CREATOR.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which relies on the parcel being positioned
                // at the first written String, uid.
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable requires for
                // typed arrays.
                return new UserBean[size];
            }
        };
    }
}
