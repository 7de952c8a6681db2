/*
 * Carries a user ID, the phone number an activation code is sent to, and that code.
 */
package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

public class ActCodeSM {

	/**
	 * 用户ID
	 */
	@JsonField(name = "YonghuID")
	public String yonghuID;
	/**
	 * 向谁发送激活码
	 */
	@JsonField(name = "Tele")
	public String tele;
	/**
	 * 激活码
	 */
	@JsonField(name = "ActiveCode")
	public String activeCode;	
}
