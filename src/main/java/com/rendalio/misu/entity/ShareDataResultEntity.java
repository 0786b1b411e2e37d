/*
 * Flat response that adds three invite values and one nested ShareData to BaseResponse.
 * invitedCount and totalMoney are strings, so a count like "3" or an amount like "12.50" reaches
 * callers unparsed. getShareData returns the nested object itself, which stays null unless it was
 * set.
 */
package com.rendalio.misu.entity;

/**
 * 邀请好友页：邀请码、已邀请人数、累计奖励，以及分享到微信用的链接、标题、描述与缩略图。
 */
public class ShareDataResultEntity extends BaseResponse {
    public String inviteCode;
    public String invitedCount;
    public String totalMoney;
    public ShareData shareData;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInvitedCount() {
        return invitedCount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public ShareData getShareData() {
        return shareData;
    }

    /**
     * Holds the same four string fields as ShareEntity but is a separate nested type, so the two
     * are not interchangeable.
     */
    public static class ShareData {
        public String url;
        public String title;
        public String descr;
        public String img;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescr() {
            return descr;
        }

        public String getImg() {
            return img;
        }
    }
}
