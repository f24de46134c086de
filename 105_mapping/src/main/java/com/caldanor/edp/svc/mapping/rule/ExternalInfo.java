/*
 * Wraps the list of external parameters and reads and writes it under the lowercase JSON key
 * "parameters". Each ExternalParameter converts its own entry. The list starts as an empty
 * ArrayList, so it is null only if a setter supplies null.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

public class ExternalInfo {
	@Getter
	@Setter
	private List<ExternalParameter> parameters = new ArrayList<ExternalParameter>();
	
	public ExternalInfo() {
		
	}
	/**
	 * An absent key leaves an empty list. A present value that is not an array, JSON null
	 * included, makes the cast throw ClassCastException.
	 */
	public ExternalInfo(JsonNode obj) {
		if(obj.path("parameters") != null && !(obj.path("parameters") instanceof MissingNode)) {
			ArrayNode array = (ArrayNode) obj.path("parameters");
			for(JsonNode item:array) {
				this.parameters.add(new ExternalParameter(item));
			}
		}else {
			this.parameters = new ArrayList<ExternalParameter>();
		}
	}
	
	/**
	 * A null list is written as an empty array, so the "parameters" key is always present in the
	 * output.
	 */
	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		ArrayNode eleNode = new ArrayNode(JsonNodeFactory.instance);
		if(parameters != null) {
			for(ExternalParameter item:parameters) {
				eleNode.add(item.objectNode());
			}
		}
		jsonNode.set("parameters",eleNode);
		return jsonNode;
	}
	
	/**
	 * Equality and hashing depend only on the parameters list, and so on ExternalParameter's own
	 * equals and hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ExternalInfo))
			return false;
		ExternalInfo other = (ExternalInfo) o;
		if (!other.canEqual(this))
			return false;
		Object this$parameters = getParameters(), other$parameters = other.getParameters();
		return !((this$parameters == null) ? (other$parameters != null) : !this$parameters.equals(other$parameters));
	}

	protected boolean canEqual(Object other) {
		return other instanceof ExternalInfo;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $parameters = getParameters();
		return result * PRIME + (($parameters == null) ? 43 : $parameters.hashCode());
	}

	public String toString() {
		return "ExternalInfo(parameters=" + getParameters() + ")";
	}
}
