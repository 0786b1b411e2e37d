/*
 * One page of per-friend figures in which every value is a string, including counts, money and the
 * three flags. Sorting, sums and flag checks need parsing or text comparison first.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 好友统计的一页：data 里每位好友带注册与最近下单日期、今日与累计贡献、订单数，以及三个
 * "0"/"1" 标记（is_om、is_relation、is_buy）。
 */
public class FriendsStatisticsEntity extends BaseResponse {
    public List<StatisticsData> data;

    public static class StatisticsData {
        public String avatar;
        public String nickname;
        public String regTime;
        public String lastTime;
        public String today_price;
        public String total_price;
        public String order_num;
        public String is_om;
        public String is_relation;
        public String is_buy;
    }
}
