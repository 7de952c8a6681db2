package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/*
 * 跑钱
 */
public class RunningPriceSM {

	/**
	 * 跑钱的费用
	 */
	@JsonField(name = "RunningPrice")
	public float runningPrice;
}
