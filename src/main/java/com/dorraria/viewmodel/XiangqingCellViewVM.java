/*
 * Row model for XiangqingCellView, copied from a PingjiaLM.
 */
package com.dorraria.viewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.logicmodel.PingjiaLM;
import com.dorraria.view.XiangqingCellView;

public class XiangqingCellViewVM implements IViewModel {
	public int fenshu;
	public String shijian;
	/**
	 * The constructor does not set manyidu, so it stays null.
	 */
	public String manyidu;

	public XiangqingCellViewVM(PingjiaLM lm) {
		this.fenshu = lm.pingjia;
		// shijian holds the toString text of createdTime.
		this.shijian = lm.createdTime.toString();
	}

	@Override
	public Class<?> getViewClass() {
		return XiangqingCellView.class;
	}

}
