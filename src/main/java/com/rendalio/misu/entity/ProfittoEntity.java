/*
 * Per-platform income rows plus a totals object, both at the top level. The totals come from the
 * reply rather than being summed here, and every value is a string.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 收益报表：income_info 按平台（search_type "1"～"7"）列出，count_info 是合计。
 */
public class ProfittoEntity extends BaseResponse {
    public List<IncomeInfo> income_info;
    public CountInfo count_info;

    public static class IncomeInfo {
        public String search_type;
        public String order_num;
        public String pridict_money;
        public String income_money;
    }

    public static class CountInfo {
        public String order_num;
        public String pridict_money;
        public String income_money;
    }
}
