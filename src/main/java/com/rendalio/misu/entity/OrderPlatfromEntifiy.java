/*
 * Set once through its constructor. The type is a string, while orders hold their platform as an
 * int.
 */
package com.rendalio.misu.entity;

/**
 * 订单平台筛选的一项：显示的名称与提交的平台类型。
 */
public class OrderPlatfromEntifiy {
    public String title;
    public String type;

    public OrderPlatfromEntifiy(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
