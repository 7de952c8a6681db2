package com.dorraria.viewmodel;

/**
 * Two public strings, both null until a caller assigns them.
 */
public class XiaDanVM {

	public String lianixidianhua;
	public String lianxidizhi;

	public XiaDanVM() {
		
	}
}
