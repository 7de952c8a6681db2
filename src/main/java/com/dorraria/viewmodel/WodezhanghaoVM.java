/*
 * Account model copied from a WodezhanghaoiLM, with getViewClass returning WodezhanghaoUI.
 */
package com.dorraria.viewmodel;

import com.dandelion.model.IViewModel;
import com.dorraria.logicmodel.WodezhanghaoiLM;
import com.dorraria.ui.WodezhanghaoUI;

public class WodezhanghaoVM implements IViewModel {

	public String jinjidianhua;	
	public String shoujihao;
	public String xingming;
	public String chepaihao;
	public String xingbie;
	public String UserID;
	public WodezhanghaoVM(WodezhanghaoiLM lm) {
		this.jinjidianhua=lm.emergencyTele;
		// shoujihao comes from rigsterTele and xingming from driverName; the other fields copy
		// their like-named sources.
		this.shoujihao=lm.rigsterTele;
		this.xingming=lm.driverName;
		this.chepaihao=lm.carNumber;
		this.xingbie=lm.sex;
		this.UserID=lm.userID;
	}
	/**
	 * Leaves every field null.
	 */
	public WodezhanghaoVM() {
	}
	@Override
	public Class<?> getViewClass() {
		return WodezhanghaoUI.class;
	};
}
