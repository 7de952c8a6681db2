package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *价目表
 */
public class PriceListSM {
	/**
	 * 价格1
	 */
	@JsonField(name = "Price1")
	public int price1;
	/**
	 * 时间段1
	 */
	@JsonField(name = "PriceTime1")
	public String priceTime1;
	/**
	 * 价格2
	 */
	@JsonField(name = "Price2")
	public int price2;
	/**
	 * 时间段2
	 */
	@JsonField(name = "PriceTime2")
	public String priceTime2;
	/**
	 * 价格3
	 */
	@JsonField(name = "Price3")
	public int price3;
	/**
	 * 时间段3
	 */
	@JsonField(name = "PriceTime3")
	public String priceTime3;
	/**
	 * 价格4
	 */
	@JsonField(name = "Price4")
	public int price4;
	/**
	 * 时间段4
	 */
	@JsonField(name = "PriceTime4")
	public String priceTime4;
	/**
	 * 服务说明
	 */
	@JsonField(name = "Content")
	public String content;
}
