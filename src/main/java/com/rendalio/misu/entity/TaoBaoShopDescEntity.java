/*
 * Nested holder classes that mirror the shape of that detail response: data leads to seller, item
 * and apiStack, and each getter returns its field untouched. item is typed as Object, so its
 * content is not described here and callers must cast or inspect it. Seller scores arrive as
 * EvaluatesBean entries whose score and level text are strings. apiStack entries hold further JSON
 * as plain text that has to be parsed separately.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 淘宝 mtop.taobao.detail.getdetail 的返回：data 里有店铺（seller）、商品（item）与 apiStack。
 */
public class TaoBaoShopDescEntity {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public SellerBean seller;
        public Object item;
        public List<ApiStackBean> apiStack;

        public SellerBean getSeller() {
            return seller;
        }

        public Object getItem() {
            return item;
        }

        public List<ApiStackBean> getApiStack() {
            return apiStack;
        }

        /**
         * 店铺：名称、图标、信用等级图标与描述/服务/物流三项评分。图标地址不带协议头。
         */
        public static class SellerBean {
            public String shopName;
            public String shopIcon;
            public String creditLevelIcon;
            /**
             * The list length is whatever the response holds, and nothing here enforces three
             * entries or their order.
             */
            public List<EvaluatesBean> evaluates;

            public String getShopName() {
                return shopName;
            }

            public String getShopIcon() {
                return shopIcon;
            }

            public String getCreditLevelIcon() {
                return creditLevelIcon;
            }

            public List<EvaluatesBean> getEvaluates() {
                return evaluates;
            }

            public static class EvaluatesBean {
                public String title;
                public String score;
                public String levelText;

                public String getTitle() {
                    return title;
                }

                public String getScore() {
                    return score;
                }

                public String getLevelText() {
                    return levelText;
                }
            }
        }

        /**
         * value 是一段 JSON 文本（价格与库存）。
         */
        public static class ApiStackBean {
            public String value;

            public String getValue() {
                return value;
            }
        }
    }
}
