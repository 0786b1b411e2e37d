/*
 * Response with one page of SystemReward items; every reward field, including price and the
 * seconds-based create_time, stays a string.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 平台奖励记录的一页；create_time 是秒数。
 */
public class SystemRewardListResultEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public List<SystemReward> list;
    }

    public static class SystemReward {
        public String describe;
        public String avatar;
        public String price;
        public String create_time;
    }
}
