package com.rendalio.misu.entity;

/**
 * 邀请任务的一档奖励：达到 num 个后可得 price 元；status 1、2 为进行中，3 为已完成。
 */
public class FinishTask {
    public String price;
    public int status;
    public int num;

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }
}
