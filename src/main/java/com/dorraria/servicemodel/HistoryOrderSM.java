package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/*
 * 司机历史订单
 */
public class HistoryOrderSM {

	/**
	 * 订单编号
	 */
	@JsonField(name = "OrderID")
	public String orderID;
	
	/**
	 * 司机姓名
	 */
	@JsonField(name = "DriverName")
	public String driverName;
	
	/**
	 * 服务状态
	 */
	@JsonField(name = "Level")
	public int level;
	/**
	 * 结束时间
	 */
	@JsonField(name = "FinishTime")
	public DateTime finishTime;
	/**
	 * 起点地址
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 终点地址
	 */
	@JsonField(name = "EndAddress")
	public String endAddress;
	/**
	 * 总费用
	 */
	@JsonField(name = "Price")
	public float price;
}
