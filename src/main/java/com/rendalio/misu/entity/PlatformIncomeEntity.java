/*
 * Per-period figures for one platform under data. The period is a string code, so lookups compare
 * text, and the money values stay strings.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 单个平台的收益：data 里 type "1"～"4" 分别是今日、昨日、本月、上月。
 */
public class PlatformIncomeEntity extends BaseResponse {
    public List<PlatData> data;

    public static class PlatData {
        public String type;
        public String order_num;
        public String pridict_money;//预估收益
        public String income_money;//到账收益
    }
}
