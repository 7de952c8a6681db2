/*
 * Single-field result model whose only value comes from key Zhucedianhua.
 */
package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

public class OrderReadySM {
	/**
	 * 公司注册电话
	 */
	@JsonField(name = "Zhucedianhua")
	public String zhucedianhua;
}
