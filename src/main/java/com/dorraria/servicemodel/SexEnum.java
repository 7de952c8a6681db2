/*
 * Same two constants as Sex, in the same order, as a separate type.
 */
package com.dorraria.servicemodel;

public enum SexEnum {
	Female,
	Male

}
