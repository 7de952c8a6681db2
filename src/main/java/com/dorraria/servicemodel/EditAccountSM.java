package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *修改司机信息
 */
public class EditAccountSM {

	/**
	 * 用户ID
	 */
	@JsonField(name = "UserID")
	public String userID;
	
	/**
	 * 用户姓名
	 */
	@JsonField(name = "DriverName")
	public String driverName;
	
	/**
	 * 车牌号
	 */
	@JsonField(name = "CarNumber")
	public String carNumber;
	/**
	 * 性别
	 */
	@JsonField(name = "Sex")
	public String sex;
	/**
	 * 手机号
	 */
	@JsonField(name = "RigsterTele")
	public String rigsterTele;
	/**
	 * 公司安全号码
	 */
	@JsonField(name = "EmergencyTele")
	public String emergencyTele;
	
	
}
