/*
 * Row model for DangqiandingdanCellView, copied from a UserCurrOrdLM.
 */
package com.dorraria.viewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.logicmodel.UserCurrOrdLM;
import com.dorraria.view.DangqiandingdanCellView;

public class DangqiandingdanCellViewVM implements IViewModel {
	public String shijian;
	public String name;
	public float money;
	public String orderID;

	public DangqiandingdanCellViewVM(UserCurrOrdLM lm) {
		// A null finishTime leaves shijian null rather than calling toString on it.
		if (lm.finishTime != null) {
			this.shijian = lm.finishTime.toString();
		}
		this.name = lm.driverName;
		this.money = lm.price;
		this.orderID = lm.orderID;
	}

	@Override
	public Class<?> getViewClass() {
		// Names DangqiandingdanCellView as the view that renders this model.
		return DangqiandingdanCellView.class;
	}

}
