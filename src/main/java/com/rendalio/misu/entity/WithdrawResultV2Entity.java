/*
 * Adds a WithdrawInfoV2Entity in result on top of the raw BaseResponse, so the withdrawal details
 * sit one level down.
 */
package com.rendalio.misu.entity;

public class WithdrawResultV2Entity extends BaseResponse {
    public WithdrawInfoV2Entity result;

    public WithdrawInfoV2Entity getResult() {
        return result;
    }

    public void setResult(WithdrawInfoV2Entity result) {
        this.result = result;
    }
}
