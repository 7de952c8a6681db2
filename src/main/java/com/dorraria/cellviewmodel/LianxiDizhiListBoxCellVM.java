/*
 * Wraps the address string from a UserAddressLM for display in a LianxiDizhiListBoxCell list cell.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.cellview.LianxiDizhiListBoxCell;
import com.dorraria.logicmodel.UserAddressLM;

public class LianxiDizhiListBoxCellVM implements IViewModel {

	public LianxiDizhiListBoxCellVM(){}
	
	/**
	 * Only the address is taken over. The no-argument constructor leaves it null.
	 */
	public LianxiDizhiListBoxCellVM(UserAddressLM data){
		this.lishidizhi_xinxi=data.address;
	}
	
	public String lishidizhi_xinxi;

	@Override
	public Class<?> getViewClass() {
		return LianxiDizhiListBoxCell.class;
	}

}
