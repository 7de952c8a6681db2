/*
 * Logic-layer form of a received order: driver level, name, picture, service state, phone,
 * coordinates, order id and receive time. These are copied from a ReceOrderSM or left at their
 * defaults.
 */
package com.dorraria.logicmodel;

import com.dandelion.DateTime;
import com.dandelion.serialization.JsonField;
import com.dorraria.servicemodel.ReceOrderSM;

public class ReceOrderLM {
    /**
     * Leaves every field at its Java default, which is 0, 0.0 or null.
     */
    public ReceOrderLM() {
		super();
	}


	/**
	 * Copies the same nine fields that JiedansijixinxiListBoxCellVM copies out again, so a field
	 * added here must also be added there to reach the cell.
	 */
	public ReceOrderLM(ReceOrderSM data) {
    	this.driverLevel=data.driverLevel;
    	this.driverName=data.driverName;
    	this.orderId=data.orderId;
    	this.pictureURL=data.pictureURL;
    	this.receTime=data.receTime;
    	this.serivceState=data.serivceState;
    	this.telephone=data.telephone;
    	this.x=data.x;
    	this.y=data.y;
	}


	@JsonField(name = "DriverLevel")
    public int driverLevel;

    @JsonField(name = "DriverName")
    public String driverName;

    @JsonField(name = "OrderId")
    public String orderId;

    @JsonField(name = "PictureURL")
    public String pictureURL;

    
    @JsonField(name = "ReceTime")
    public DateTime  receTime;
    @JsonField(name = "SerivceState")
    public String serivceState;
    /**
     * The only JSON key in this class that starts in lowercase.
     */
    @JsonField(name = "telephone")
    public String telephone;
    @JsonField(name = "X")
    public double x;	
    @JsonField(name = "Y")
    public double y;

}
