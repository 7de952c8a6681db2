/*
 * Holds one contact name for a list cell and names AllContactView as the view class that renders
 * it.
 */
package com.dorraria.cellviewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.cellview.AllContactView;

public class AllContactVM implements IViewModel {

	public String allName;
	
	@Override
	public Class<?> getViewClass() {
		return AllContactView.class;
	}
	
}
