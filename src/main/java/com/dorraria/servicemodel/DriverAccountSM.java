package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/*
 * 司机余额
 */
public class DriverAccountSM {

	/**
	 * 我的金额
	 */
	@JsonField(name = "Price")
	public String price;

}
