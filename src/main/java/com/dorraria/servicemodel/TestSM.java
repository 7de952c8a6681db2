/*
 * Pairs an order ID with a java.util.Date time and a reason whose enum class the annotation names
 * explicitly.
 */
package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

import java.util.Date;

public class TestSM {

	/**
	 * 订单ID
	 */
	@JsonField(name = "OrderID")
	public String orderID;
	@JsonField(name = "Time")
	public Date time;
	@JsonField(name = "Reason",type=JujueliyouEnum.class)
	public JujueliyouEnum reason;
}
