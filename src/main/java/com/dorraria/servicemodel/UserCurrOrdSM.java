package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/**
 *客户当前订单
 */
public class UserCurrOrdSM {

	/**
	 * 结束时间
	 */
	@JsonField(name = "FinishTime")
	public DateTime finishTime;
	/**
	 * 司机姓名
	 */
	@JsonField(name = "DriverName")
	public String driverName;
	/**
	 * 总费用
	 */
	@JsonField(name = "Price")
	public float price;
	/**
	 * 订单ID
	 */
	@JsonField(name = "OrderID")
	public String orderID;
}
