/*
 * Shop detail response model: one DetailsBean for the shop, a page count string, and lists of
 * coupons and goods, all as public fields with plain getters and setters. It extends the raw
 * BaseResponse, so no item type is bound there. The details object and both lists stay null until
 * something assigns them, and no getter substitutes an empty value.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class ShopDetailEntity extends BaseResponse {

    /**
     * Shop header data, held as a single object rather than a list.
     */
    public DetailsBean details;
    /**
     * The page count is kept as a String, so callers must parse it before any arithmetic; a
     * non-numeric or null value fails at that parse, not here.
     */
    public String pages;
    /**
     * May be null rather than empty, so check it before iterating.
     */
    public List<CouponListBean> couponList;
    /**
     * Uses the shared GoodBean type, the same item type that ShopGoodEntity binds in BaseResponse.
     */
    public List<GoodBean> goodsList;

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Shop description fields. Every value, including the three score fields and the type fields,
     * is a String, so this class checks no numeric range or format and callers parse as needed.
     */
    public static class DetailsBean {

        public String activityType;
        /**
         * descScore, serviceScore and shipScore are kept as text exactly as assigned; a value like
         * "4.8" stays a String until a caller converts it.
         */
        public String descScore;
        public String goldSellers;
        public String goodsId;
        public String iconType;
        public String mainPic;
        public String sellerId;
        public String serviceScore;
        public String shipScore;
        public String shopName;
        public String shopType;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getDescScore() {
            return descScore;
        }

        public void setDescScore(String descScore) {
            this.descScore = descScore;
        }

        public String getGoldSellers() {
            return goldSellers;
        }

        public void setGoldSellers(String goldSellers) {
            this.goldSellers = goldSellers;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getIconType() {
            return iconType;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

        public String getShipScore() {
            return shipScore;
        }

        public void setShipScore(String shipScore) {
            this.shipScore = shipScore;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }
    }

    /**
     * Coupon entry whose four fields, including price and conditions, are plain strings that are
     * left unparsed here.
     */
    public static class CouponListBean {

        public String couponConditions;
        public String couponLink;
        public String couponPrice;
        public String goodsId;

        public String getCouponConditions() {
            return couponConditions;
        }

        public void setCouponConditions(String couponConditions) {
            this.couponConditions = couponConditions;
        }

        public String getCouponLink() {
            return couponLink;
        }

        public void setCouponLink(String couponLink) {
            this.couponLink = couponLink;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }

}
