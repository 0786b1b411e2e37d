/*
 * Holds one order: its id, type, rebate amount and rebate message as strings, plus the GoodEntity
 * items it contains. Access goes through plain getters and setters over public fields, with no
 * checks or conversions.
 */
package com.rendalio.misu.entity;

import java.util.List;

public class OrderEntity {

	public String rebate;
	public String rebateMsg;
	public String orderId;
	public String type;
	public List<GoodEntity> list;

	public List<GoodEntity> getList() {return list;}

	public String getOrderId() {return orderId;}

	public String getRebate() {return rebate;}

	public String getRebateMsg() {return rebateMsg;}

	public String getType() {return type;}

	public void setList(List<GoodEntity> list) {this.list = list;}

	public void setOrderId(String orderId) {this.orderId = orderId;}

	public void setRebate(String rebate) {this.rebate = rebate;}

	public void setRebateMsg(String rebateMsg) {this.rebateMsg = rebateMsg;}

	public void setType(String type) {this.type = type;}
}
