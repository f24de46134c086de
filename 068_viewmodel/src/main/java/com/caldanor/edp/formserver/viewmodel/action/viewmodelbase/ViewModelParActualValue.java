/*
 * Actual value of a VM parameter: a flag for whether a value is given, its kind (Constant by
 * default), and the value as a string, which starts null.
 */
package com.caldanor.edp.formserver.viewmodel.action.viewmodelbase;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 VM参数实际值
 
*/
public class ViewModelParActualValue {
	private boolean hasValue;
	private ViewModelParActualValueType valueType = ViewModelParActualValueType.Constant;
	private String value;

	/**
	 * Jackson uses the capitalized names HasValue, ValueType and Value for these three properties.
	 */
	@JsonProperty("HasValue")
	public boolean getHasValue() {
		return hasValue;
	}

	public void setHasValue(boolean value) {
		hasValue = value;
	}

	@JsonProperty("ValueType")
	public ViewModelParActualValueType getValueType() {
		return valueType;
	}

	public void setValueType(ViewModelParActualValueType value) {
		valueType = value;
	}

	@JsonProperty("Value")
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
