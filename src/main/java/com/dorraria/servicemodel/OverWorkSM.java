package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 结束工作
 */
public class OverWorkSM {

	/**
	 * 结束工作结果
	 */
	@JsonField(name = "State")
	public boolean state;
}
