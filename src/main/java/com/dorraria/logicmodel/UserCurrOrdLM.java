/*
 * Logic-layer copy of a UserCurrOrdSM with driver name, finish time, order id and price.
 */
package com.dorraria.logicmodel;

import com.dandelion.DateTime;
import com.dorraria.servicemodel.UserCurrOrdSM;

public class UserCurrOrdLM {
public UserCurrOrdLM(UserCurrOrdSM data){
	this.driverName=data.driverName;
	// finishTime is assigned only when present. Otherwise it keeps its default null.
	if (data.finishTime!=null) {
		this.finishTime=data.finishTime;
	}
	this.orderID=data.orderID;
	this.price=data.price;
}
	public String driverName;
	public DateTime finishTime;
	public String orderID;
	public float price;
}
