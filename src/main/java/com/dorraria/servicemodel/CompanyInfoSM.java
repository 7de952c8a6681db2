package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 * 公司信息
 */
public class CompanyInfoSM {

	/**
	 * 利息，0~100的数,
	 */
	@JsonField(name = "Agreement")
	public String agreement;
	/**
	 * 行事户口
	 */
	@JsonField(name = "AccountID")
	public String accountID;
	/**
	 * 行事户口名称
	 */
	@JsonField(name = "AccName")
	public String accName;
	/**
	 * 开户行名称
	 */
	@JsonField(name = "Bank")
	public String bank;
	/**
	 * 联系方式
	 */
	@JsonField(name = "Tele")
	public String tele;
}
