/*
 * Logic-layer copy of an InitOrdSM with order id, phone and creation time. The DateTime reference
 * is shared with the source, not duplicated.
 */
package com.dorraria.logicmodel;

import com.dandelion.DateTime;
import com.dorraria.servicemodel.InitOrdSM;

public class InitOrdLM {
	public InitOrdLM(InitOrdSM data){
		this.createOrderTime=data.createOrderTime;
		this.orderID=data.orderID;
		this.tele=data.tele;
	}
	public DateTime createOrderTime;
	public String orderID;
	public String tele;

}
