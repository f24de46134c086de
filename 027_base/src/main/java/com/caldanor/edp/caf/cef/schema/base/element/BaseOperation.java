/*
 * Holds an operation's kind, identity texts, parameter list and return type in mutable fields, on
 * top of BaseExtension's extension data. CommonStructureRefHandler.handleOperationRefer writes
 * back the return type, and the types of BaseParameter parameters, once their structured
 * references are resolved.
 */
package com.caldanor.edp.caf.cef.schema.base.element;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

import java.util.List;

/**
 * Operation of an entity object or value object.
 */
public abstract class BaseOperation extends BaseExtension implements Operation {
	private String kind;
	private String code;
	private String name;
	private String uri;
	private String description;
	/**
	 * Null until set; handleOperationRefer then skips the parameters but still resolves the return
	 * type.
	 */
	private List<Parameter> parameters;
	/**
	 * May be a StructuredReferType while a structure is read, until the ref handler replaces it
	 * through setReturnType.
	 */
	private DataType returnType;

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

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<Parameter> getParameters() {
		return parameters;
	}

	public void setParameters(List<Parameter> parameters) {
		this.parameters = parameters;
	}

	public DataType getReturnType() {
		return returnType;
	}

	public void setReturnType(DataType returnType) {
		this.returnType = returnType;
	}
}
