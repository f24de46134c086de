/*
 * Holds one action list, beforeHelp. It starts empty, so the getter returns a collection unless a
 * setter has stored null.
 */
package com.caldanor.edp.formserver.viewmodel.common;

import com.caldanor.edp.formserver.viewmodel.collection.VMActionCollection;

/**
 帮助扩展：帮助前执行的动作
 
*/
public class HelpExtendAction {
	private VMActionCollection beforeHelp = new VMActionCollection();

	public VMActionCollection getBeforeHelp() {
		return beforeHelp;
	}

	public void setBeforeHelp(VMActionCollection value) {
		beforeHelp = value;
	}
}
