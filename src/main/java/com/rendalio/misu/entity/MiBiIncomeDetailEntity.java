/*
 * Holds one record and serves as the type argument of MiBiIncomeListEntity's BaseResponse. Every
 * field, including id, uid and miGold, is a String, and the getters and setters pass values
 * through unchanged.
 */
package com.rendalio.misu.entity;

public class MiBiIncomeDetailEntity {

    /**
     * All values are Strings, so numeric fields such as miGold and id must be parsed by callers,
     * and a null or malformed value is not guarded here.
     */
    public String clientType;
    public String content;
    /**
     * createTime and fcreateTime are two separate string fields; nothing here derives one from the
     * other.
     */
    public String createTime;
    public String curType;
    public String ext;
    public String fcreateTime;
    public String fromUid;
    public String id;
    public String ip;
    public String miGold;
    public String title;
    public String uid;

    public String getClientType() {
        return clientType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurType() {
        return curType;
    }

    public String getExt() {
        return ext;
    }

    public String getFcreateTime() {
        return fcreateTime;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returns the raw string; no number formatting or parsing happens here.
     */
    public String getMiGold() {
        return miGold;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurType(String curType) {
        this.curType = curType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFcreateTime(String fcreateTime) {
        this.fcreateTime = fcreateTime;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Stores the given string as is, null included.
     */
    public void setMiGold(String miGold) {
        this.miGold = miGold;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
