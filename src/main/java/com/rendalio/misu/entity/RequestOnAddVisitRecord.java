/*
 * Request body for a visited good, built by one constructor that copies all thirteen string
 * arguments into public fields of this SignInfo subclass. The fields cover the good's ids, store
 * type, monthly sales, coupon period and value, title, link, main picture, prices and commission
 * rate.
 */
package com.rendalio.misu.entity;

public class RequestOnAddVisitRecord extends SignInfo {

	/**
	 * All arguments are positional Strings, so the compiler cannot catch two swapped values such
	 * as originalPrice and actualPrice; call sites must keep this order.
	 */
	public RequestOnAddVisitRecord(
			String goodsId, String tmall, String monthSales,
			String couponStartTime, String couponEndTime,
			String couponPrice, String gid, String title,
			String couponLink, String mainPic, String originalPrice,
			String actualPrice, String commissionRate) {
		this.goodsId = goodsId;
		this.tmall = tmall;
		this.monthSales = monthSales;
		this.couponStartTime = couponStartTime;
		this.couponEndTime = couponEndTime;
		this.couponPrice = couponPrice;
		this.gid = gid;
		this.title = title;
		this.couponLink = couponLink;
		this.mainPic = mainPic;
		this.originalPrice = originalPrice;
		this.actualPrice = actualPrice;
		this.commissionRate = commissionRate;
	}


	public String goodsId; //商品编号
	public String tmall; //是否天猫(B-天猫,C-集市)
	public String monthSales; //月销量
	public String couponStartTime; //优惠券开始时间
	public String couponEndTime; //优惠券结束时间
	public String couponPrice; //优惠券全额
	public String gid; //商品编号
	public String title; //商品名称
	public String couponLink; //推广链接
	public String mainPic; //主图
	public String originalPrice;
	public String actualPrice;
	public String commissionRate;
}
