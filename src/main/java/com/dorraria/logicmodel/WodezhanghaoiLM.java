/*
 * Logic-layer copy of an EditAccountSM with car number, driver name, emergency and registered
 * phone, sex and user id. All six are plain string assignments, so a null source throws
 * NullPointerException.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.EditAccountSM;

public class WodezhanghaoiLM {
	public WodezhanghaoiLM(EditAccountSM data){
		this.carNumber=data.carNumber;
		this.driverName=data.driverName;
		this.emergencyTele=data.emergencyTele;
		this.rigsterTele=data.rigsterTele;
		this.sex=data.sex;
		this.userID=data.userID;
	}

	public String carNumber;
	public String driverName;
	public String emergencyTele;
	public String rigsterTele;
	public String sex;
	public String userID;


}
