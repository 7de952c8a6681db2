package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/*
 * 司机登录
 */
public class DriverLoginSM {

	/**
	 * 服务供应者ID
	 */
	@JsonField(name = "DriverID")
	public String driverID;
	/**
	 * 服务供应者当前状态
	 */
	@JsonField(name = "State")
	public String state;
	/**
	 * 是否激活账号--1:未激活 ，0已激活
	 */
	@JsonField(name = "Account")
	public int account;
}
