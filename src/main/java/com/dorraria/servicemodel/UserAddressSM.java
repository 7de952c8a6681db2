package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *用户地址
 */
public class UserAddressSM {

	/**
	 * 客户地址
	 */
	@JsonField(name = "Address")
	public String address;
}
