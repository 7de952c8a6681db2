package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/*
 * 下单
 */
public class PlaceOrderSM {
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
	 * 服务起始地址
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 创建订单时间
	 */
	@JsonField(name = "CreateOrderTime")
	public DateTime createOrderTime;
}
