/*
 * Extends the raw BaseResponse type with a single GoodBean payload in data.
 */
package com.rendalio.misu.entity;

public class TaoKouLingEntity extends BaseResponse {
    public GoodBean data;

    public GoodBean getData() {
        return data;
    }

    public void setData(GoodBean data) {
        this.data = data;
    }
}
