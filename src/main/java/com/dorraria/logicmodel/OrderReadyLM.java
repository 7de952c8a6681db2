/*
 * Logic-layer copy of OrderReadySM that keeps only zhucedianhua.
 */
package com.dorraria.logicmodel;

import com.dorraria.servicemodel.OrderReadySM;

public class OrderReadyLM {
	public OrderReadyLM(OrderReadySM model){
		this.zhucedianhua=model.zhucedianhua;
	}
	public String zhucedianhua;

}
