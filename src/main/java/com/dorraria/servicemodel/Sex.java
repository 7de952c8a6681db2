/*
 * Two gender constants; DriverInfoSM's sex field is typed with this enum.
 */
package com.dorraria.servicemodel;

/**
 * 性别
 */
public enum Sex {

	Female,
	Male
	
}
