/*
 * Logic-layer copy of LogOutSM that keeps its state string.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.LogOutSM;

public class LogOutLM {
	public LogOutLM(LogOutSM model){
		this.state=model.state;
	}
	public String state;
}
