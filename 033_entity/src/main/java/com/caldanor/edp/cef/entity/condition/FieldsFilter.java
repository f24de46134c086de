package com.caldanor.edp.cef.entity.condition;

import java.util.ArrayList;

/**
 * Restricts a query to the listed fields when useFieldsCondition is set.
 */
public class FieldsFilter {
	private boolean useFieldsCondition;
	private final ArrayList<String> filterFields = new ArrayList<>();

	public boolean isUseFieldsCondition() {
		return useFieldsCondition;
	}

	public void setUseFieldsCondition(boolean value) {
		useFieldsCondition = value;
	}

	public ArrayList<String> getFilterFields() {
		return filterFields;
	}
}
