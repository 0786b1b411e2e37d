/*
 * Read-only view of one ordered item: public fields with matching getters. Every value is a
 * string, so quantity and paid amount must be parsed before any arithmetic.
 */
package com.rendalio.misu.entity;

/**
 * 订单里的一件商品。
 */
public class GoodEntity {
    public String img;
    public String title;
    public String time;
    public String pay;
    public String num;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getPay() {
        return pay;
    }

    public String getNum() {
        return num;
    }
}
