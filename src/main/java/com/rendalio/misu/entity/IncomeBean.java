/*
 * Three income figures for the profile screen, kept as strings and read through matching getters.
 * They are displayed with no formatting here.
 */
package com.rendalio.misu.entity;

/**
 * 个人中心的收益：今日、本月、上月。
 */
public class IncomeBean {
    public String today_income;
    public String month_income;
    public String last_month_income;

    public String getToday_income() {
        return today_income;
    }

    public String getMonth_income() {
        return month_income;
    }

    public String getLast_month_income() {
        return last_month_income;
    }
}
