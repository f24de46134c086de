/*
 * Holds one association key linking a source element to a target element of a reference data
 * model, each with display text. The JsonNode constructor and objectNode use the same five
 * PascalCase field names, so a key read from JSON and written back keeps its names.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Mapping Association Key Definition
 * 
 */
@Data
@NoArgsConstructor
public class MappingAssociationKey {

	private String refDataModelName;

	private String sourceElement;

	private String sourceElementDisplay;

	private String targetElement;

	private String targetElementDisplay;

	/**
	 * Uses path and asText, so a missing field yields text rather than an exception and no field
	 * is left null.
	 */
	public MappingAssociationKey(JsonNode obj) {
		this.refDataModelName = obj.path("RefDataModelName").asText();
		this.sourceElement = obj.path("SourceElement").asText();
		this.sourceElementDisplay = obj.path("SourceElementDisplay").asText();
		this.targetElement = obj.path("TargetElement").asText();
		this.targetElementDisplay = obj.path("TargetElementDisplay").asText();
	}

	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		jsonNode.put("RefDataModelName", this.refDataModelName);
		jsonNode.put("SourceElement", this.sourceElement);
		jsonNode.put("SourceElementDisplay", this.sourceElementDisplay);
		jsonNode.put("TargetElement", this.targetElement);
		jsonNode.put("TargetElementDisplay", this.targetElementDisplay);
		return jsonNode;
	}
}
