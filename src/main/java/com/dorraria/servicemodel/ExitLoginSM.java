package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *退出登录
 */
public class ExitLoginSM {

	/**
	 * 退出结果
	 */
	@JsonField(name = "State")
	public boolean state;
}
