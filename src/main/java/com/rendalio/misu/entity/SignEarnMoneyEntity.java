/*
 * Response model for a sign-in reward screen: sign holds the sign-in counters, user holds a single
 * miGold value, and activityList holds activity entries that can each carry a button. All nested
 * values are Strings with plain getters and setters, so counts, flags and amounts reach callers
 * unparsed. It extends the raw BaseResponse, and every field is null until assigned.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class SignEarnMoneyEntity extends BaseResponse {

    /**
     * SignBean has its own miGold, separate from user.miGold; no code here keeps the two in step.
     */
    public SignBean sign;
    /**
     * Wraps only a miGold string.
     */
    public UserBean user;
    /**
     * Activity entries in the order assigned; the field is null rather than empty when never set.
     */
    public List<ActivityListBean> activityList;

    /**
     * Accessors here and in the nested classes return stored references directly and do no
     * checking or copying.
     */
    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Every field is a String, including the day counts and todaySign, so numeric comparison needs
     * parsing first; Integer.parseInt on an empty or null value throws NumberFormatException.
     */
    public static class SignBean {

        public String canSignDay;
        public String continueSignDay;
        /**
         * miGold and todayMiGold are text; an amount such as "12.5" stays a String until a caller
         * converts it.
         */
        public String miGold;
        public String todayMiGold;
        /**
         * todaySign is a String rather than a boolean, so tests on it must compare text, written
         * as constant.equals(todaySign) because the field may be null.
         */
        public String todaySign;
        public String totalSignNum;

        public String getCanSignDay() {
            return canSignDay;
        }

        public void setCanSignDay(String canSignDay) {
            this.canSignDay = canSignDay;
        }

        public String getContinueSignDay() {
            return continueSignDay;
        }

        public void setContinueSignDay(String continueSignDay) {
            this.continueSignDay = continueSignDay;
        }

        public String getMiGold() {
            return miGold;
        }

        public void setMiGold(String miGold) {
            this.miGold = miGold;
        }

        public String getTodayMiGold() {
            return todayMiGold;
        }

        public void setTodayMiGold(String todayMiGold) {
            this.todayMiGold = todayMiGold;
        }

        public String getTodaySign() {
            return todaySign;
        }

        public void setTodaySign(String todaySign) {
            this.todaySign = todaySign;
        }

        public String getTotalSignNum() {
            return totalSignNum;
        }

        public void setTotalSignNum(String totalSignNum) {
            this.totalSignNum = totalSignNum;
        }
    }

    /**
     * Wraps one miGold string, with nothing linking it to SignBean.miGold.
     */
    public static class UserBean {

        public String miGold;

        public String getMiGold() {
            return miGold;
        }

        public void setMiGold(String miGold) {
            this.miGold = miGold;
        }
    }

    /**
     * One activity entry with texts, limits, a reward and a nested button. createTime and
     * updateTime are raw strings with no date parsing here, and limitNum and rewardMiGold likewise
     * stay text.
     */
    public static class ActivityListBean {

        /**
         * Null when the entry carries no button, so check it before dereferencing.
         */
        public ButtonBean button;
        public String createTime;
        public String desc;
        public String id;
        /**
         * isPush is kept as a String; no code here links its value to pushContent.
         */
        public String isPush;
        public String limitNum;
        public String notSignTips;
        public String pushContent;
        public String rewardMiGold;
        /**
         * signTips and notSignTips are two separate texts; no method here chooses between them by
         * sign state, so callers must.
         */
        public String signTips;
        public String title;
        public String type;
        public String updateTime;

        public ButtonBean getButton() {
            return button;
        }

        public void setButton(ButtonBean button) {
            this.button = button;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsPush() {
            return isPush;
        }

        public void setIsPush(String isPush) {
            this.isPush = isPush;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public String getNotSignTips() {
            return notSignTips;
        }

        public void setNotSignTips(String notSignTips) {
            this.notSignTips = notSignTips;
        }

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public String getRewardMiGold() {
            return rewardMiGold;
        }

        public void setRewardMiGold(String rewardMiGold) {
            this.rewardMiGold = rewardMiGold;
        }

        public String getSignTips() {
            return signTips;
        }

        public void setSignTips(String signTips) {
            this.signTips = signTips;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Button display and navigation data: img, name, title, type and url, plus two colour
         * strings. None is validated, so a malformed value surfaces only where a caller uses it.
         */
        public static class ButtonBean {

            public String img;
            public String name;
            /**
             * navBgColor and navFrontColor are raw strings, so whatever converts them to colours
             * must handle a null or malformed value.
             */
            public String navBgColor;
            public String navFrontColor;
            public String title;
            public String type;
            public String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNavBgColor() {
                return navBgColor;
            }

            public void setNavBgColor(String navBgColor) {
                this.navBgColor = navBgColor;
            }

            public String getNavFrontColor() {
                return navFrontColor;
            }

            public void setNavFrontColor(String navFrontColor) {
                this.navFrontColor = navFrontColor;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
