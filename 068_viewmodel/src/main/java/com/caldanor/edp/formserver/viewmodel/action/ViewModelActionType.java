/*
 * Kinds of view-model action; getValue and forValue convert to and from each constant's ordinal.
 */
package com.caldanor.edp.formserver.viewmodel.action;

/** 
 VM操作类型
 
*/
public enum ViewModelActionType {
	/** 
	 后端操作
	 
	*/
	BEAction,
	/** 
	 VM操作
	 
	*/
	VMAction,
	/** 
	 自定义
	 
	*/
	Custom;

	public int getValue() {
		return this.ordinal();
	}

	public static ViewModelActionType forValue(int value) {
		return values()[value];
	}
}
