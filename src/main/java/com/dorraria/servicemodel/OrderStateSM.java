/*
 * Single-flag result model; the order state arrives as a boolean, not text.
 */
package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

public class OrderStateSM {
	/**
	 * 订单状态
	 */
	@JsonField(name = "State")
	public boolean state;
}
