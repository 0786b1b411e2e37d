/*
 * Adds a page count, kept as a string, to a BaseResponse of GoodBean.
 */
package com.rendalio.misu.entity;

public class VisitRecordEntity extends BaseResponse<GoodBean> {

	public String pages;

	public String getPages() {return pages;}

	public void setPages(String pages) {this.pages = pages;}
}
