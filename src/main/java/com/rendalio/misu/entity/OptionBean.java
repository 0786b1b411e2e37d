/*
 * Holds a set of option values, all Strings: a chat URL, a check value, four enable flags and a
 * link, each with a getter and setter pair.
 */
package com.rendalio.misu.entity;

public class OptionBean {

    /**
     * chatUrl and qiangGouLink are stored exactly as given, with no URL validation.
     */
    public String chatUrl;
    public String check;
    /**
     * The enable fields are Strings rather than booleans, so callers must compare text. The bean
     * does no conversion, and a value that was never set stays null.
     */
    public String enablePhone;
    public String enableQq;
    public String enableTb;
    public String enableWx;
    public String qiangGouLink;

    public String getChatUrl() {
        return chatUrl;
    }

    public String getCheck() {
        return check;
    }

    public String getEnablePhone() {
        return enablePhone;
    }

    public String getEnableQq() {
        return enableQq;
    }

    public String getEnableTb() {
        return enableTb;
    }

    public String getEnableWx() {
        return enableWx;
    }

    public String getQiangGouLink() {
        return qiangGouLink;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setEnablePhone(String enablePhone) {
        this.enablePhone = enablePhone;
    }

    public void setEnableQq(String enableQq) {
        this.enableQq = enableQq;
    }

    public void setEnableTb(String enableTb) {
        this.enableTb = enableTb;
    }

    public void setEnableWx(String enableWx) {
        this.enableWx = enableWx;
    }

    public void setQiangGouLink(String qiangGouLink) {
        this.qiangGouLink = qiangGouLink;
    }
}
