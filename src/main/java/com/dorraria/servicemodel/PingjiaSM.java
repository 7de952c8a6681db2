/*
 * One review entry, an integer score plus its creation time; Top5ModelSM lists these.
 */
package com.dorraria.servicemodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;

public class PingjiaSM {
	/**
	 * 服务评价 
	 */
	@JsonField(name = "Pingjia")
	public int pingjia;
	/**
	 * 评价时间
	 */
	@JsonField(name = "CreatedTime")
	public DateTime createdTime;
}
