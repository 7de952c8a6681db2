package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/*
 * 充值
 */
public class RechargeSM {

	/**
	 * 充值结果
	 */
	@JsonField(name = "State")
	public boolean state;
}
