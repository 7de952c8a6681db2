/*
 * Copies a PingjiaLM's pingjia and createdTime text into fenshu and shijian.
 */
package com.dorraria.viewmodel;

import com.dorraria.logicmodel.PingjiaLM;

public class PingjiaVM {

	public int fenshu;
	public String shijian;

	public PingjiaVM(PingjiaLM lm) {
		this.fenshu = lm.pingjia;
		this.shijian = lm.createdTime.toString();
	}

}
