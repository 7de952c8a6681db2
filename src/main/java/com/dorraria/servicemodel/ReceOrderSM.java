package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

/**
 * 接收订单
 */
public class ReceOrderSM {

	/**
	 * 订单ID
	 */
	@JsonField(name = "OrderId")
	public String orderId;
	/**
	 * 司机姓名
	 */
	@JsonField(name = "DriverName")
	public String driverName;
	/**
	 * 司机经度
	 */
	@JsonField(name = "X")
	public double x;
	/**
	 * 司机纬度
	 */
	@JsonField(name = "Y")
	public double y;
	/**
	 * 服务状态
	 */	
	@JsonField(name = "SerivceState")
	public String serivceState;
	/**
	 * 联系电话
	 */
	@JsonField(name = "telephone")
	public String telephone;
	/**
	 * 接单时间
	 */
	@JsonField(name = "ReceTime")
	public DateTime receTime;
	/**
	 * 司机头像
	 */
	@JsonField(name = "PictureURL")
	public String pictureURL;
	/**
	 * 司机等级
	 */
	@JsonField(name = "DriverLevel")
	public int driverLevel;
}
