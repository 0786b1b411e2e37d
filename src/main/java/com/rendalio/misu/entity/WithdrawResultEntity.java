/*
 * Extends the raw BaseResponse with one extra String, gzhName, behind a getter/setter pair.
 */
package com.rendalio.misu.entity;

public class WithdrawResultEntity extends BaseResponse {
    public String gzhName;

    public String getGzhName() {
        return gzhName;
    }

    public void setGzhName(String gzhName) {
        this.gzhName = gzhName;
    }
}
