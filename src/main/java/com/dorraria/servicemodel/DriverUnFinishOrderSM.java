package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 司机未完成订单
 */
public class DriverUnFinishOrderSM {

	/**
	 * 订单编号
	 */
	@JsonField(name = "OrderID")
	public String orderID;
	/**
	 * 联系电话
	 */
	@JsonField(name = "UserTele")
	public String userTele;
	/**
	 * 开始时间
	 */
	@JsonField(name = "Time")
	public String time;
	/**
	 * 开始地址
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 订单状态
	 */
	@JsonField(name = "State")
	public String state;
}
