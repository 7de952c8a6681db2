package com.dorraria.servicemodel;

/**
 * 拒绝理由
 */
public enum Jujueliyou{
	/**
	 * 客户咨询
	 */
	Kehuzixun,
	/**
	 * 与客户协商
	 */
	Yukehuxieshang,
	/**
	 * 公司销单
	 */
	Gongsixiaodan,
	/**
	 * 司机通话
	 */
	SijiTonghua
}
