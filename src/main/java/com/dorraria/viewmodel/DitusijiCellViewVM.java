/*
 * Row model for DitusijiCellView, filled from either a Top5ModelLM or a ReceOrderLM.
 */
package com.dorraria.viewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.logicmodel.ReceOrderLM;
import com.dorraria.logicmodel.Top5ModelLM;
import com.dorraria.view.DitusijiCellView;

public class DitusijiCellViewVM implements IViewModel {
	public String name;
	public int xingxingshu;
	public int pingjiaType;

	public DitusijiCellViewVM(Top5ModelLM lm) {
		this.name = lm.name;
		// xingxingshu comes from fuwupingjia here but from driverLevel in the ReceOrderLM
		// constructor.
		this.xingxingshu = lm.fuwupingjia;	
		this.pingjiaType=lm.pingjiaType;
	}
	
	/**
	 * pingjiaType is not set on this path and stays 0.
	 */
	public DitusijiCellViewVM(ReceOrderLM lm) {
		this.name = lm.driverName;
		this.xingxingshu = lm.driverLevel;
	}

	
	
	
	public DitusijiCellViewVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return DitusijiCellView.class;
	}

}
