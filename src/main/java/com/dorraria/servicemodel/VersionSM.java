/*
 * Holds four version strings, one per app (driver, customer) and platform (iOS, Android), each
 * under its own JSON key.
 */
package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

public class VersionSM {
	/**
	 * 司机版IOS版本号
	 */
	@JsonField(name = "DriverIos")
	public String driverIos;
	/**
	 * 司机版安卓版本号
	 */
	@JsonField(name = "DriverAndroid")
	public String driverAndroid;
	/**
	 * 客户版IOS版本号
	 */
	@JsonField(name = "UserIos")
	public String userIos;
	/**
	 * 客户版安卓版本号
	 */
	@JsonField(name = "UserAndroid")
	public String userAndroid;
}
