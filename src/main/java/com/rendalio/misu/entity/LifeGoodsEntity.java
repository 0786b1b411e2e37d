/*
 * One page of local-life deals under result.list. Every value except deal_type is a string,
 * including prices, discount and distance, so they must be parsed before any comparison.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 本地生活商品的一页。deal_type 1 为团购套餐，2 为代金券；distance 以米计。
 */
public class LifeGoodsEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public List<LifeGoods> list;
    }

    public static class LifeGoods {
        public String pic;
        public String info_url;
        public String shop_title;
        public String shop_power;//店铺评分
        public String distance;
        public String cate_name;
        public String region_name;
        /**
         * This is the only int field, so the deal kind is checked by number.
         */
        public int deal_type;
        public String description;
        public String final_price;
        public String discount;
        public String save_price;
        public String user_fee;
    }
}
