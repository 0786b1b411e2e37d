/*
 * Adds an integer page count to a BaseResponse of OrderEntity.
 */
package com.rendalio.misu.entity;

public class OrderListEntity extends BaseResponse<OrderEntity> {

	public int pages;

	public int getPages() {return pages;}

	public void setPages(int pages) {this.pages = pages;}
}
