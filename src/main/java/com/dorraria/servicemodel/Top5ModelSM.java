/*
 * Describes one driver entry: identity, position as two doubles, distance, phone, counts and
 * ratings, a Fuwuzhuangtai state, and recent reviews. Some numeric-looking values, such as trip
 * count and driving years, are strings, while distance, ratings and ID are ints.
 */
package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

import java.util.ArrayList;

/**
 * Java erases ArrayList's element type at runtime, so the Dingdanpingjia annotation names
 * PingjiaSM explicitly.
 */
public class Top5ModelSM {

	/**
	 * 服务供应者ID
	 */
	@JsonField(name = "DriverID")
	public String driverID;
	/**
	 * 服务供应者姓名
	 */
	@JsonField(name = "Name")
	public String name;
	/**
	 * 服务供应者纬度
	 */
	@JsonField(name = "DriverX")
	public double driverX;
	/**
	 * 服务供应者经度
	 */
	@JsonField(name = "DriverY")
	public double driverY;
	/**
	 * 服务供应者图片
	 */
	@JsonField(name = "ZhaopianURL")	
	public String zhaopianURL;
	/**
	 * 距离
	 */
	@JsonField(name = "Juli")	
	public int juli;
	/**
	 * 服务供应者电话
	 */
	@JsonField(name = "Tele")	
	public String tele;
	/**
	 * 代驾次数
	 */
	@JsonField(name = "Daijiacishu")	
	public String daijiacishu;
	/**
	 * 服务评价
	 */
	@JsonField(name = "Fuwupingjia")	
	public int fuwupingjia;
	/**
	 * 驾龄
	 */
	@JsonField(name = "Jialing")	
	public String jialing;
	/**
	 * 评价类型
	 */
	@JsonField(name = "PingjiaType")	
	public int pingjiaType;
	/**
	 * 籍贯
	 */
	@JsonField(name = "Jiguan")	
	public String jiguan;
	/**
	 * 服务状态
	 */	
	@JsonField(name = "Fuwuzhuangtai")
	public Fuwuzhuangtai fuwuzhuangtai;
	/**
	 * ID
	 */
	@JsonField(name = "ID")	
	public int id;
	/**
	 * 最近订单评价，包括时间和评语
	 */
	@JsonField(name = "Dingdanpingjia",type=PingjiaSM.class)	
	public ArrayList<PingjiaSM> dingdanpingjia;
	
}
