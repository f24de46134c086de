/*
 * Base of all VM actions. It holds an id, a code, a name and a return value, and leaves the action
 * type and the parameter collection to each subclass.
 */
package com.caldanor.edp.formserver.viewmodel.action;

import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelReturnValue;
import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelVoidReturnValue;

/**
 VM操作
 
*/
public abstract class ViewModelAction {
	private String id;
	private String code;
	private String name;
	/**
	 * Defaults to a void return value, so getReturnValue is non-null unless a caller sets null.
	 */
	private ViewModelReturnValue returnValue = new ViewModelVoidReturnValue();

	public String getID() {
		return id;
	}

	public void setID(String value) {
		id = value;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String value) {
		code = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	/**
	 操作类型
	 
	*/
	public abstract ViewModelActionType getType();

	/**
	 参数集合
	 
	*/
	public abstract IViewModelParameterCollection getParameterCollection();

	public ViewModelReturnValue getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(ViewModelReturnValue value) {
		returnValue = value;
	}
}
