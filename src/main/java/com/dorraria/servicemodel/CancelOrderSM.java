package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 取消订单
 */
public class CancelOrderSM {

	/**
	 * 取消订单结果:true ：成功 ；false：失败
	 */
	@JsonField(name="Msg")
	public boolean msg;

}
