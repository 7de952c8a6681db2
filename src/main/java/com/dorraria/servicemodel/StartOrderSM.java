package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/*
 * 开始订单
 */
public class StartOrderSM {

	/**
	 * 订单ID
	 */
	@JsonField(name = "orderID")
	public String orderID;
	/**
	 * 用户电话
	 */
	@JsonField(name = "Tele")
	public String tele;
	/**
	 * 开始地址
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 司机开始时间
	 */
	@JsonField(name = "StartOrderTime")
	public DateTime startOrderTime;
}
