/*
 * Logic-layer copy of an ActCodeSM that takes its active code, phone and user id. A null source
 * throws NullPointerException.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.ActCodeSM;

public class ActCodeLM {

	public ActCodeLM(ActCodeSM actCodeSM){
		this.activeCode=actCodeSM.activeCode;
		this.tele=actCodeSM.tele;
		this.yonghuID=actCodeSM.yonghuID;
	}
	public String activeCode;

	public String tele;

	public String yonghuID;
}
