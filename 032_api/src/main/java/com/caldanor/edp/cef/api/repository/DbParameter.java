/*
 * Binds one value, with its DB column type, to a named parameter of repository SQL. All three
 * parts are fixed at construction and read back through getters.
 */
package com.caldanor.edp.cef.api.repository;

/**
 * Value bound to a numbered parameter (?0, ?1, ...) of repository SQL.
 */
public class DbParameter {
	private final String paramName;
	private final GspDbDataType dataType;
	private final Object value;

	public DbParameter(String paramName, GspDbDataType dataType, Object value) {
		this.paramName = paramName;
		this.dataType = dataType;
		this.value = value;
	}

	public String getParamName() {
		return paramName;
	}

	public GspDbDataType getDataType() {
		return dataType;
	}

	public Object getValue() {
		return value;
	}
}
