/*
 * Holds the phone, code and user id copied from an ActCodeLM.
 */
package com.dorraria.viewmodel;

import com.dorraria.logicmodel.ActCodeLM;

public class BangdingshujiVM {
	public String shoujihao;
	public String yanzhengma;
	public String yonghuID;

	public BangdingshujiVM(ActCodeLM lm) {
		shoujihao=lm.tele;
		yanzhengma=lm.activeCode;
		yonghuID=lm.yonghuID;
	}

	/**
	 * Leaves all three fields null.
	 */
	public BangdingshujiVM() {
	}

}
