/*
 * Turns one HistoryOrderLM into a history-order list row for LishidingdanLisboxcellview. The row
 * keeps start and end address, finish time, driver name, price, level and order id.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.DateTime;
import com.dandelion.model.IViewModel;
import com.dorraria.cellview.LishidingdanLisboxcellview;
import com.dorraria.logicmodel.HistoryOrderLM;

public class LishidingdanListboxCellVM implements IViewModel{

	public LishidingdanListboxCellVM(){}
	
	/**
	 * finishTime, driverName, price and level are stored under the cell's own names:
	 * lishidingdan_riqi, lishidingdan_sijiname, lishidingdang_money and lishidingdan_xingxing.
	 */
	public LishidingdanListboxCellVM(HistoryOrderLM data){
		this.address=data.address;
		this.lishidingdan_riqi=data.finishTime;
		this.lishidingdan_sijiname=data.driverName;
		this.lishidingdang_money=data.price;
		this.lishidingdan_xingxing=data.level;
		this.orderID=data.orderID;
		this.endAddress=data.endAddress;
	}
	
	public String address;

	public int lishidingdan_xingxing; 
	public DateTime lishidingdan_riqi;

	
	public String lishidingdan_sijiname;
	
	public float lishidingdang_money;
	
	public String orderID;
	
	public String endAddress;

	@Override
	public Class<?> getViewClass() {
		return LishidingdanLisboxcellview.class;
	}

}
