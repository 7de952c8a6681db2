/*
 * Same four constants as Jujueliyou, in order; TestSM's reason uses it.
 */
package com.dorraria.servicemodel;

public enum JujueliyouEnum {
	Kehuzixun,
	Yukehuxieshang,
	Gongsixiaodan,
	SijiTonghua

}
