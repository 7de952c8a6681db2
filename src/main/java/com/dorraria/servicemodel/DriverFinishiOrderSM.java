package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *司机已完成订单
 */
public class DriverFinishiOrderSM {

	/**
	 * 订单编号
	 */
	@JsonField(name = "OrderID")
	public String orderID;
	
	/**
	 * 电话
	 */
	@JsonField(name = "UserTele" )
	public String userTele;
	/**
	 * 开始时间
	 */
	@JsonField(name = "Time" )
	public String time;
	/**
	 * 起点地址
	 */
	@JsonField(name = "Address" )
	public String address;
	/**
	 * 终点地址
	 */
	@JsonField(name = "EndAddress" )
	public String endAddress;
	/**
	 * 里程
	 */
	@JsonField(name = "kilometre" )
	public String kilometre;
	/**
	 * 结算
	 */
	@JsonField(name = "Price" )
	public float price;
}
