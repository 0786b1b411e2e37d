/*
 * Four public string fields with matching getters; nothing is validated, so a link or image that
 * was never set simply stays null.
 */
package com.rendalio.misu.entity;

/**
 * 网页通过 JS 交给分享的内容：链接、标题、描述与缩略图。
 */
public class ShareEntity {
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
