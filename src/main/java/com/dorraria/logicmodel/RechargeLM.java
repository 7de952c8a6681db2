/*
 * Logic-layer copy of RechargeSM that keeps its boolean state.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.RechargeSM;

public class RechargeLM {
	public RechargeLM(RechargeSM model){
		this.state=model.state;
	}
	
	public boolean state;
}
