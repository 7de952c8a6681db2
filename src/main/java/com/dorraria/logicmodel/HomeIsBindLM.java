/*
 * Logic-layer copy of HomeIsBindSM that carries its single isBind flag.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.HomeIsBindSM;

public class HomeIsBindLM {
	public boolean isBind;

	public HomeIsBindLM(HomeIsBindSM model){
		
		this.isBind=model.isBind;
	}
}
