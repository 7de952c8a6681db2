/*
 * Logic-layer copy of one HistoryOrderSM. LishidingdanListboxCellVM reads these fields to build
 * history rows.
 */
package com.dorraria.logicmodel;

import com.dandelion.DateTime;
import com.dorraria.servicemodel.HistoryOrderSM;

public class HistoryOrderLM {

	/**
	 * Plain field copy, so a null data argument throws NullPointerException.
	 */
	public HistoryOrderLM(HistoryOrderSM data){		
		this.address=data.address;
		this.driverName=data.driverName;
		this.finishTime=data.finishTime;
		this.level=data.level;
		this.orderID=data.orderID;
		this.price=data.price;
		this.endAddress=data.endAddress;
	}
	
	public String address;
	public String endAddress;
	public String driverName;
	public DateTime finishTime;
	public int level;
	public String orderID;
	public float price;
	
}
