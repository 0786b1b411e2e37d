/*
 * Wraps the lookup result for pasted text. getResult() leads to the recognized title and to the
 * matched SearchGoodEntity, the same product type that button data carries.
 */
package com.rendalio.misu.entity;

/**
 * 剪贴板内容的搜索结果：result.title 是识别出的标题，result.product_data 是找到的商品，
 * 没找到时 item_id 为空。
 */
public class ClipboardGoodResultEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String title;
        public SearchGoodEntity product_data;

        public String getTitle() {
            return title;
        }

        public SearchGoodEntity getProduct_data() {
            return product_data;
        }
    }
}
