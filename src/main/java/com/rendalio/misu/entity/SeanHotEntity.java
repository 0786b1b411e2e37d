/*
 * Adds a category tab list to a BaseResponse typed with GoodBean. CatsBean pairs a display name
 * with the type value, and every getter hands back the stored field unchanged.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 当季热卖：list 是商品，cats 是分类标签（cname 显示，type 用于请求）。
 */
public class SeanHotEntity extends BaseResponse<GoodBean> {
    public List<CatsBean> cats;

    public List<CatsBean> getCats() {
        return cats;
    }

    public static class CatsBean {
        public String cname;
        public String type;

        public String getCname() {
            return cname;
        }

        public String getType() {
            return type;
        }
    }
}
