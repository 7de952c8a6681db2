package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *完成订单
 */
public class OrderFinishSM {

	/**
	 * 订单ID
	 */
	@JsonField(name = "OrderID")
	public String orderID;
	/**
	 * 当前位置
	 */
	@JsonField(name = "Address")
	public String address;
	/**
	 * 总里程
	 */
	@JsonField(name = "kilometre")
	public String kilometre;
	/**
	 * 等待费
	 */
	@JsonField(name = "WaitPrice")
	public String waitPrice;
	/**
	 * 跑钱
	 */
	@JsonField(name = "RunPrice")
	public String runPrice;
	/**
	 * 公司账号
	 */
	@JsonField(name = "UserAccount")
	public String userAccount;
	/**
	 * 总费用
	 */
	@JsonField(name = "SumPrice")
	public String sumPrice;
}
