/*
 * Extends the raw BaseResponse with the String fields cashRule, minCash and money. The amounts
 * stay as text, so comparing money with minCash needs parsing first.
 */
package com.rendalio.misu.entity;

public class WithdrawInfoEntity extends BaseResponse {
    public String cashRule;
    public String minCash;
    public String money;

    public String getCashRule() {
        return cashRule;
    }

    public String getMinCash() {
        return minCash;
    }

    public String getMoney() {
        return money;
    }

    public void setCashRule(String cashRule) {
        this.cashRule = cashRule;
    }

    public void setMinCash(String minCash) {
        this.minCash = minCash;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
