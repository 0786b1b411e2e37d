/*
 * Response model for a promotion link: result holds a promotion_url string and a nested object of
 * URL variants. CouponUrlEntity and UrlResultEntity are non-static inner classes, so creating one
 * in code needs an enclosing ResultCouponUrlEntity instance. It extends the raw BaseResponse, so
 * no item type is bound there.
 */
package com.rendalio.misu.entity;

public class ResultCouponUrlEntity extends BaseResponse {
    public CouponUrlEntity result;

    public CouponUrlEntity getResult() {
        return result;
    }

    public void setResult(CouponUrlEntity result) {
        this.result = result;
    }

    /**
     * Holds promotion_url and the url object; its accessors only read and write the public fields
     * and return stored references as they are.
     */
    public class CouponUrlEntity{
        public String promotion_url;
        public UrlResultEntity url;

        public String getPromotion_url() {
            return promotion_url;
        }

        public void setPromotion_url(String promotion_url) {
            this.promotion_url = promotion_url;
        }

        public UrlResultEntity getUrl() {
            return url;
        }

        public void setUrl(UrlResultEntity url) {
            this.url = url;
        }
    }

    /**
     * Holds four URL forms as plain strings with mixed camelCase and snake_case names; no accessor
     * checks or converts them, and each may be null if never set.
     */
    public class UrlResultEntity{
        public String deeplinkUrl;
        public String mobile_short_url;
        public String schema_url;
        public String url;

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }

        public void setDeeplinkUrl(String deeplinkUrl) {
            this.deeplinkUrl = deeplinkUrl;
        }

        public String getMobile_short_url() {
            return mobile_short_url;
        }

        public void setMobile_short_url(String mobile_short_url) {
            this.mobile_short_url = mobile_short_url;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
