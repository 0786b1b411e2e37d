/*
 * Groups hot search keywords under result into one combined list and one list per platform, each
 * with its own getter.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 热搜词：全部与淘宝、京东、拼多多、唯品会各平台的词。
 */
public class HotSearchKeyV2Entity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Each list is filled separately. Nothing here builds the combined list from the platform
         * lists, so each list is read on its own.
         */
        public List<String> all;
        public List<String> tb;
        public List<String> jd;
        public List<String> pdd;
        public List<String> vip;

        public List<String> getAll() {
            return all;
        }

        public List<String> getTb() {
            return tb;
        }

        public List<String> getJd() {
            return jd;
        }

        public List<String> getPdd() {
            return pdd;
        }

        public List<String> getVip() {
            return vip;
        }
    }
}
