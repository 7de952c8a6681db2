package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *客户账户信息
 */
public class UserAccountSM {
	/**
	 * 账户余额
	 */
	@JsonField(name = "AccountPrice")
	public String accountPrice;
}
