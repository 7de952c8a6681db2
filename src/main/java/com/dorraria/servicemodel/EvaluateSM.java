package com.dorraria.servicemodel;

import com.dandelion.serialization.JsonField;

/**
 *评价
 */
public class EvaluateSM {

	/**
	 * 评价结果
	 */
	@JsonField(name = "SetStar")
	public boolean setStar;
}
