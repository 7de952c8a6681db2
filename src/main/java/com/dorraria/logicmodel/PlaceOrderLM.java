/*
 * Logic-layer copy of a PlaceOrderSM with phone, address, creation time and order id, each
 * assigned directly from the matching source field.
 */
package com.dorraria.logicmodel;

import com.dandelion.DateTime;
import com.dorraria.servicemodel.PlaceOrderSM;

public class PlaceOrderLM {
public PlaceOrderLM (PlaceOrderSM data){
	this.address=data.address;
	this.createOrderTime=data.createOrderTime;
	this.orderID=data.orderID;
	this.tele=data.tele;
}
public String tele;
public String address;
public DateTime createOrderTime;
public String orderID;

}
