/*
 * Standalone data holder, not a BaseResponse subclass; WithdrawResultV2Entity carries it in its
 * result field. It holds a list of cash strings and the describe, surplus and transferRule texts.
 * For userInfo it reuses MineEntity.UserBean rather than a type of its own. Every field is null
 * until it is set.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class WithdrawInfoV2Entity {
    public List<String> cashList;
    public String describe;
    public String surplus;
    public String transferRule;
    public MineEntity.UserBean userInfo;

    public List<String> getCashList() {
        return cashList;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getTransferRule() {
        return transferRule;
    }

    public MineEntity.UserBean getUserInfo() {
        return userInfo;
    }

    public void setCashList(List<String> cashList) {
        this.cashList = cashList;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setTransferRule(String transferRule) {
        this.transferRule = transferRule;
    }

    public void setUserInfo(MineEntity.UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
