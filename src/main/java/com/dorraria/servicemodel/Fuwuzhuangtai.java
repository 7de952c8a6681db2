package com.dorraria.servicemodel;

/**
 * 服务状态
 */
public enum Fuwuzhuangtai {
	/**
	 * 空闲
	 */
	Kongxian,
	/**
	 * 服务中
	 */
	Fuwuzhong,
	/**
	 * 预约中 
	 */
	Yuyuezhong, 
	/**
	 * 未工作
	 */
	Weigongzuo
}
