package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 司机信息
 */
public class DriverInfoSM {

	/**
	 * 司机ID
	 */
	@JsonField(name = "driverID")
	public String driverID;
	/**
	 * 司机 姓名
	 */
	@JsonField(name = "DriverName")
	public String driverName;
	/**
	 * 性别
	 */
	@JsonField(name = "Sex")
	public Sex sex;
	/**
	 * 生日
	 */
	@JsonField(name = "Birthday")
	public String birthday;
	/**
	 * 籍贯
	 */
	@JsonField(name = "Native")
	public String _native;
	/**
	 * 联系方式
	 */
	@JsonField(name = "Tele")
	public String tele;
	/**
	 * 照片
	 */
	@JsonField(name = "PhotoURL")
	public String photoURL;
	/**
	 * 驾龄
	 */
	@JsonField(name = "DrivingYears")
	public String drivingYears;
	/**
	 * 行驶证编号
	 */
	@JsonField(name = "DrivingLicense")
	public String drivingLicense;
	/**
	 * 司机银行账号
	 */
	@JsonField(name = "BankAccount")
	public String bankAccount;
}
