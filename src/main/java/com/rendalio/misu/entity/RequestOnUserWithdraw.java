package com.rendalio.misu.entity;

/**
 * Withdrawal request with pay type, client type and an amount held as a string; its clientType
 * hides the inherited SignInfo field.
 */
public class RequestOnUserWithdraw extends SignInfo{

    public int payType;
    public int clientType;
    public String money;

    public RequestOnUserWithdraw(int payType, int clientType, String money) {
        this.payType = payType;
        this.clientType = clientType;
        this.money = money;
    }
}
