package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/*
 * 初始化订单
 */
public class InitOrdSM {

	/**
	 * 订单ID
	 */
	@JsonField(name = "orderID")
	public String orderID;
	/**
	 * 联系方式
	 */
	@JsonField(name = "Tele")
	public String tele;
	/**
	 * 服务地址
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 创建订单时间
	 */
	@JsonField(name = "CreateOrderTime")
	public DateTime createOrderTime;
}
