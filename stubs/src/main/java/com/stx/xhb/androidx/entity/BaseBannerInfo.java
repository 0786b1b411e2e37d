/* Stand-in for XBanner (com.stx.xhb.androidx): an item of an XBanner. */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
