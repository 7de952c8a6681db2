package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 登出
 */
public class LogOutSM {

	/**
	 * 登出结果
	 */
	@JsonField(name = "State")
	public String state;
}
