/*
 * Logic-layer copy of UserAddressSM that keeps only the address string.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.UserAddressSM;

public class UserAddressLM {
	public UserAddressLM(UserAddressSM data){
		this.address=data.address;
	}
	public String address;
}
