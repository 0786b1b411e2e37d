/*
 * Here result is the order list itself, with no page wrapper around it.
 */
package com.rendalio.misu.entity;

import java.util.List;

/**
 * 按订单号搜到的订单。
 */
public class OrderSearchEntity extends BaseResponse {
    public List<OrderV2Entity> result;
}
