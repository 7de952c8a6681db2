package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 保存司机账户
 */
public class SaveUserAccSM {

	/**
	 * 保存司机账户信息结果
	 */
	@JsonField(name = "State")
	public String state;
}
