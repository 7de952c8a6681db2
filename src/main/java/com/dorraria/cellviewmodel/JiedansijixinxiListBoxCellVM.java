/*
 * Carries one received order's driver details into a list box cell rendered by
 * JiedansijixinxiListBoxCell. The second constructor copies every field from a ReceOrderLM, and
 * the no-argument one leaves all fields at Java defaults. The JsonField keys match those on
 * ReceOrderLM one for one.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.DateTime;
import com.dandelion.model.IViewModel;
import com.dandelion.serialization.JsonField;
import com.dorraria.cellview.JiedansijixinxiListBoxCell;
import com.dorraria.logicmodel.ReceOrderLM;

public class JiedansijixinxiListBoxCellVM implements IViewModel {

	public JiedansijixinxiListBoxCellVM(){}
	
	/**
	 * Copies field by field, so reference fields such as receTime point to the same object as in
	 * the source. A null data argument throws NullPointerException.
	 */
	public JiedansijixinxiListBoxCellVM(ReceOrderLM data){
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
	 
	 @JsonField(name = "SerivceState") 
	 public String serivceState;
	 
	 @JsonField(name = "X") 
	 public double x;
	 
	 // 纬度
	 @JsonField(name = "Y") 
	 public double y;
	 
	 @JsonField(name = "PictureURL") 
	 public String pictureURL;	 
	 
	 /**
	  * Unlike the other keys in this class, this JSON name starts in lowercase and must keep that
	  * case.
	  */
	 @JsonField(name = "telephone") 
	 public String telephone;
	 
	 @JsonField(name = "ReceTime") 
	 public DateTime receTime;
	@Override
	public Class<?> getViewClass() {
		return JiedansijixinxiListBoxCell.class;
	}

}
