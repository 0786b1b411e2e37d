/*
 * Withdrawal request carrying a cash number, an Alipay account and a real name, added to the
 * inherited SignInfo fields.
 */
package com.rendalio.misu.entity;

public class RequestOnUserWithdrawAli extends SignInfo{
    public String cashNo;
    public String alipayAccount;
    public String realName;

    public RequestOnUserWithdrawAli(String cashNo, String alipayAccount, String realName) {
        this.cashNo = cashNo;
        this.alipayAccount = alipayAccount;
        this.realName = realName;
    }
}
