package com.rendalio.misu.entity;

/**
 * 母婴专场：list 是商品。
 */
public class MuYingZhuanChangEntity extends BaseResponse<GoodBean> {
}
