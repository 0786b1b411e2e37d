package com.rendalio.misu.entity;

/**
 * 查券红包：result.amount 是红包金额，result.type 为 "first_check"（首次查券）或 "goods_link"
 * （没找到商品）。
 */
public class CheckCouponEntity extends BaseResponse {
    public Result result;

    public static class Result {
        public String amount;
        public String type;
    }
}
