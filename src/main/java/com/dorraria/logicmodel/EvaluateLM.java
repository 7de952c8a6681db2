/*
 * Logic-layer copy of EvaluateSM that holds only its setStar flag.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.EvaluateSM;

public class EvaluateLM {

	public EvaluateLM(EvaluateSM model){
		this.setStar=model.setStar;
	}
	
	public boolean setStar;
}
