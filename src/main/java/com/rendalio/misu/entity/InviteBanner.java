/*
 * Holds one invite poster record and supplies it to an XBanner carousel through BaseBannerInfo.
 * getXBannerUrl hands poster_url to the banner as its image.
 */
package com.rendalio.misu.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class InviteBanner implements BaseBannerInfo {

    public int create_time;
    public int id;
    public String poster_url;
    public int update_time;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    @Override
    public String getXBannerUrl() {
        return poster_url;
    }

    /**
     * Returns null for every poster, since the record has no title field.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
