package com.rendalio.misu.entity;

/**
 * 上一轮现金活动：status 为 "received" 时领取了 amount 元。没有上一轮时服务器给空数组，
 * GsonResponseBodyConverter 把它换成 amount "0.00"、status "false"。
 */
public class LastFinished {
    public String status;
    public String amount;
}
