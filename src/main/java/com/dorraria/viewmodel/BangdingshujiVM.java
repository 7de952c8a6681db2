package com.dorraria.viewmodel;

import com.dorraria.logicmodel.ActCodeLM;

public class BangdingshujiVM {
	public String shoujihao;
	public String yanzhengma;
	public String yonghuID;

	/**
	 * Copies tele, activeCode and yonghuID. The no-arg constructor leaves all three null.
	 */
	public BangdingshujiVM(ActCodeLM activeCode) {
		shoujihao=activeCode.tele;
		yanzhengma=activeCode.activeCode;
		yonghuID=activeCode.yonghuID;
	}

	public BangdingshujiVM() {
	}

}
