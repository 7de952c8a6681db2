/*
 * Holds a city name for a XuanzechengshiListBoxCell row. A new instance starts with the fixed
 * label below until the field is overwritten.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.cellview.XuanzechengshiListBoxCell;

public class XuanzechengshiListboxCellVM implements IViewModel {

	public String chengshiname="开通的城市";
	@Override
	public Class<?> getViewClass() {
		return XuanzechengshiListBoxCell.class;
	}
}
