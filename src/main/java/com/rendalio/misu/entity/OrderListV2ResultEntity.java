/*
 * getResult().getList() yields OrderV2Entity items. If the reply has no result, the first call
 * returns null.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 订单列表的一页。
 */
public class OrderListV2ResultEntity extends BaseResponse {
    public Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public List<OrderV2Entity> list;

        public List<OrderV2Entity> getList() {
            return list;
        }
    }
}
