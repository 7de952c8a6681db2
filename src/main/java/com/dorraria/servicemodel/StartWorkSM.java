package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *开始工作
 */
public class StartWorkSM {

	/**
	 * 开始工作结果
	 */
	@JsonField(name = "State")
	public boolean state;
}
