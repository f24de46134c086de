/*
 * Holds a property's kind, identity texts, type, required flag, default value and constraint in
 * mutable fields, on top of BaseExtension's extension data.
 * CommonStructureRefHandler.handlePropRefer replaces the property type after resolving structured
 * references in it.
 */
package com.caldanor.edp.caf.cef.schema.base.element;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.caf.cef.schema.element.Property;

/**
 * Property of a structured type.
 */
public abstract class BaseProperty extends BaseExtension implements Property {
	private String kind;
	private String id;
	private String code;
	private String name;
	private String description;
	/**
	 * Can be a StructuredReferType, or a collection or map type holding one, until handlePropRefer
	 * swaps in the structured type with the matching id.
	 */
	private DataType propertyType;
	private Boolean required;
	private Object defaultValue;
	private Constraint constraint;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public DataType getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(DataType propertyType) {
		this.propertyType = propertyType;
	}

	public Boolean isRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * Casts the stored default to whatever type the caller asks for. The cast is unchecked, so a
	 * wrong type surfaces as a ClassCastException where the caller uses the value, not here.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getDefaultValue() {
		return (T) defaultValue;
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
