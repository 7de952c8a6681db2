/*
 * Order model whose getViewClass points to XuanZeGaiSiJiView.
 */
package com.dorraria.viewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.logicmodel.PlaceOrderLM;
import com.dorraria.view.XuanZeGaiSiJiView;

public class PlaceOrderVM implements IViewModel{
	public String shijian;
	public String didian;
	/**
	 * Starts as "" rather than null; neither constructor changes it.
	 */
	public String dangqiandiqu="";

	public PlaceOrderVM(PlaceOrderLM lm) {
		// shijian holds createOrderTime's toString text.
		this.shijian = lm.createOrderTime.toString();
		this.didian=lm.address;
	}

	public PlaceOrderVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return XuanZeGaiSiJiView.class;
	}

}
