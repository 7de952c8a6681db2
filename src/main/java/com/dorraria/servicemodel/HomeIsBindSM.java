package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 司机后台是否被绑定
 */
public class HomeIsBindSM {

	/**
	 * 司机后台是否被绑定结果
	 */
	@JsonField(name = "IsBind")
	public boolean isBind;
}
