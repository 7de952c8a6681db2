/*
 * Logic-layer copy of SaveUserAccSM that keeps its state string.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.SaveUserAccSM;

public class SaveUserAccLM {
	public SaveUserAccLM(SaveUserAccSM data){
		this.state=data.state;
	}
public String state;
}
