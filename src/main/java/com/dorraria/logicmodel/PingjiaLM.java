/*
 * Logic-layer copy of a PingjiaSM holding its creation time and integer pingjia value.
 */
package com.dorraria.logicmodel;

import com.dandelion.DateTime;
import com.dorraria.servicemodel.PingjiaSM;

public class PingjiaLM {
	public PingjiaLM(PingjiaSM model){
		this.createdTime=model.createdTime;
		this.pingjia=model.pingjia;
	}
	
	public DateTime createdTime;
	public int pingjia;
}
