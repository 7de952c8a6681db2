/*
 * Service-state values with the same names as Fuwuzhuangtai, minus Weigongzuo.
 */
package com.dorraria.servicemodel;

public enum FuwuzhuangtaiEnum {
	Kongxian,
	Fuwuzhong,
	Yuyuezhong

}
