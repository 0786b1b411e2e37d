package com.rendalio.misu.entity;

/**
 * 外卖红包页的一个入口：点击后以 search_type 与 active_id 请求活动链接。
 */
public class takefoodItem {
    public String search_type;
    public String active_id;
}
