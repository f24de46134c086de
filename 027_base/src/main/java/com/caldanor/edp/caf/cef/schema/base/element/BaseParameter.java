/*
 * Holds a parameter's kind, identity texts, type, required flag, default value and constraint in
 * mutable fields, on top of BaseExtension's extension data. The ref handler replaces the parameter
 * type once a structured reference in it is resolved.
 */
package com.caldanor.edp.caf.cef.schema.base.element;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

/**
 * Parameter of an operation.
 */
public abstract class BaseParameter extends BaseExtension implements Parameter {
	private String kind;
	private String code;
	private String name;
	private String description;
	/**
	 * May hold a StructuredReferType, or a collection or map type containing one, until
	 * handleOperationRefer resolves it.
	 */
	private DataType parameterType;
	/**
	 * A boxed Boolean, so it stays null when never set and isRequired returns that null. Unboxing
	 * it in a condition would then throw NullPointerException.
	 */
	private Boolean required;
	private Object defaultValue;
	private Constraint constraint;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DataType getParameterType() {
		return parameterType;
	}

	public void setParameterType(DataType parameterType) {
		this.parameterType = parameterType;
	}

	public Boolean isRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Constraint getConstraint() {
		return constraint;
	}

	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}
}
