/*
 * Extends a BaseResponse of GoodBean items with brand data: a list of BrandBean entries, one
 * DetailBean for a brand, and a page count kept as a String. Both nested classes are plain holders
 * of String fields, with public fields and matching getters and setters. They do no parsing or
 * checks.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class CaiZhuangXiLieEntity extends BaseResponse<GoodBean> {

    /**
     * Each entry carries only an id, a logo and a name; brandDetails holds the fuller data.
     */
    public List<BrandBean> brand;
    /**
     * A single object, separate from the brand list; nothing here ties it to a particular entry of
     * that list.
     */
    public DetailBean brandDetails;
    /**
     * Kept as a String, so callers must parse it before comparing it with a page index.
     */
    public String pages;

    public List<BrandBean> getBrand() {
        return brand;
    }

    public DetailBean getBrandDetails() {
        return brandDetails;
    }

    public String getPages() {
        return pages;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public void setBrandDetails(DetailBean brandDetails) {
        this.brandDetails = brandDetails;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * A list entry with only three String fields: an id, a logo and a name.
     */
    public static class BrandBean {

        public String brandId;
        public String brandLogo;
        public String brandName;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * All values are Strings, counts included. Callers must parse them before they sort, sum or
     * compare them; unparsed, the string "9" sorts after "10".
     */
    public static class DetailBean {

        public String brandLogo;
        public String brandName;
        /**
         * Held as text; parse it before using it as a number.
         */
        public String dailySalesCount;
        /**
         * Kept as the raw String from the response; nothing here formats or checks it.
         */
        public String discount;
        /**
         * Held as a String, like sellerId, even though it is an id.
         */
        public String goodsId;
        /**
         * goodsNum and newGoodsNum are both Strings and must be parsed before they are compared or
         * subtracted.
         */
        public String goodsNum;
        public String monthSalesCount;
        public String newGoodsNum;
        public String sellerId;
        /**
         * Stored as a String like the other sales counts.
         */
        public String twoHoursSalesCount;

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getDailySalesCount() {
            return dailySalesCount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getMonthSalesCount() {
            return monthSalesCount;
        }

        public String getNewGoodsNum() {
            return newGoodsNum;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getTwoHoursSalesCount() {
            return twoHoursSalesCount;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setDailySalesCount(String dailySalesCount) {
            this.dailySalesCount = dailySalesCount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setMonthSalesCount(String monthSalesCount) {
            this.monthSalesCount = monthSalesCount;
        }

        public void setNewGoodsNum(String newGoodsNum) {
            this.newGoodsNum = newGoodsNum;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setTwoHoursSalesCount(String twoHoursSalesCount) {
            this.twoHoursSalesCount = twoHoursSalesCount;
        }
    }
}
