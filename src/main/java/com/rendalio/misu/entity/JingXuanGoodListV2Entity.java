/*
 * Holds one response payload as a plain mutable object: a BaseResponse bound to SearchGoodEntity,
 * plus single BtnBean slots, lists of BtnBean, CatsBean and GoodBean, an OptionBean and several
 * strings. Every field is public and also has a getter and setter that read or write it directly,
 * with no checks, copying or defaults. Callers can use either route and see the same value, and
 * any field never set stays null.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * Binds BaseResponse's type parameter to SearchGoodEntity; the fields declared below sit beside
 * whatever the superclass holds.
 */
public class JingXuanGoodListV2Entity  extends BaseResponse<SearchGoodEntity> {

    /**
     * Each BtnBean field holds one object or null; nothing here creates a default, so readers must
     * null-check before use.
     */
    public BtnBean activityBottomMenu;
    public BtnBean activityEntrance;
    public BtnBean newcomerSuperReturn;
    public BtnBean freeOrderGoods;
    public BtnBean floatWindow;
    public BtnBean popBtn;
    public OptionBean option;
    /**
     * pages, expireTime and limitTime are kept as raw strings, so any numeric or time use needs
     * parsing by the caller, and a null or non-numeric value is not caught here;
     * MiBiIncomeListEntity, by contrast, stores pages as an int.
     */
    public String pages;
    public String expireTime;
    public String limitTime;
    /**
     * List fields keep the exact list reference given to the setter or assigned directly, so later
     * changes made to that list show through the getter.
     */
    public List<BtnBean> activeMenu;
    public List<BtnBean> activeAd;
    public List<GoodBean> crazyHeartbeat;
    /**
     * hotWords and sort hold plain strings with no further structure imposed here.
     */
    public List<String> hotWords;
    public List<String> sort;
    public List<BtnBean> banner;
    public List<CatsBean> cats;
    public List<BtnBean> mainMenu;
    public List<BtnBean> modBtn;

    /**
     * Getters return the stored reference itself, not a copy, and return null when the field was
     * never set.
     */
    public List<BtnBean> getActiveAd() {
        return activeAd;
    }

    public List<BtnBean> getActiveMenu() {
        return activeMenu;
    }

    public BtnBean getActivityBottomMenu() {
        return activityBottomMenu;
    }

    public BtnBean getActivityEntrance() {
        return activityEntrance;
    }

    public List<BtnBean> getBanner() {
        return banner;
    }

    public List<CatsBean> getCats() {
        return cats;
    }

    public List<GoodBean> getCrazyHeartbeat() {
        return crazyHeartbeat;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public BtnBean getFloatWindow() {
        return floatWindow;
    }

    public BtnBean getFreeOrderGoods() {
        return freeOrderGoods;
    }

    public List<String> getHotWords() {
        return hotWords;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public List<BtnBean> getMainMenu() {
        return mainMenu;
    }

    public List<BtnBean> getModBtn() {
        return modBtn;
    }

    public BtnBean getNewcomerSuperReturn() {
        return newcomerSuperReturn;
    }

    public OptionBean getOption() {
        return option;
    }

    public String getPages() {
        return pages;
    }

    public BtnBean getPopBtn() {
        return popBtn;
    }

    public List<String> getSort() {
        return sort;
    }

    /**
     * Setters accept null and replace the stored value without validation.
     */
    public void setActiveAd(List<BtnBean> activeAd) {
        this.activeAd = activeAd;
    }

    public void setActiveMenu(List<BtnBean> activeMenu) {
        this.activeMenu = activeMenu;
    }

    public void setActivityBottomMenu(BtnBean activityBottomMenu) {
        this.activityBottomMenu = activityBottomMenu;
    }

    public void setActivityEntrance(BtnBean activityEntrance) {
        this.activityEntrance = activityEntrance;
    }

    public void setBanner(List<BtnBean> banner) {
        this.banner = banner;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }

    public void setCrazyHeartbeat(List<GoodBean> crazyHeartbeat) {
        this.crazyHeartbeat = crazyHeartbeat;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFloatWindow(BtnBean floatWindow) {
        this.floatWindow = floatWindow;
    }

    public void setFreeOrderGoods(BtnBean freeOrderGoods) {
        this.freeOrderGoods = freeOrderGoods;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setMainMenu(List<BtnBean> mainMenu) {
        this.mainMenu = mainMenu;
    }

    public void setModBtn(List<BtnBean> modBtn) {
        this.modBtn = modBtn;
    }

    public void setNewcomerSuperReturn(BtnBean newcomerSuperReturn) {
        this.newcomerSuperReturn = newcomerSuperReturn;
    }

    public void setOption(OptionBean option) {
        this.option = option;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setPopBtn(BtnBean popBtn) {
        this.popBtn = popBtn;
    }

    public void setSort(List<String> sort) {
        this.sort = sort;
    }

}
