package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 支付费用
 */
public class PaySM {

	/**
	 * 支付状态
	 */
	@JsonField(name = "PayState")
	public String payState;
	/**
	 * 完状态--true:成功；false：失败
	 */
	@JsonField(name = "state")
	public boolean state;
}
