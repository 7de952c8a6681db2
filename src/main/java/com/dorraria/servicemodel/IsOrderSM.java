package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/*
 * 客户是否有未完成订单
 */
public class IsOrderSM {

	/**
	 * 是否有未完成订单结果
	 */
	@JsonField(name = "State")
	public boolean state;
	/**
	 * 订单编号
	 */
	@JsonField(name = "OrderID")
	public String orderID;
	/**
	 * 用户电话
	 */
	@JsonField(name = "Tele")
	public String tele;
	/**
	 * 服务起点地址
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 时间
	 */
	@JsonField(name = "Time")
	public DateTime time;
}
