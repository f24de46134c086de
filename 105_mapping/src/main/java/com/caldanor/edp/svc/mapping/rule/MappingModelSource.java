/*
 * Records where a mapping model comes from: a source type plus the metadata ID and package name of
 * the source. The constructor turns the numeric SourceType field into a SourceType through
 * forValue, and objectNode writes it back as a number through getValue.
 */
package com.caldanor.edp.svc.mapping.rule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Mapping Model Source Definition
 * 
 */
@Data
@NoArgsConstructor
public class MappingModelSource {

	private SourceType sourceType;

	private String sourceMetadataID;

	private String sourcePackageName;

	public MappingModelSource(JsonNode obj) {
		this.sourceType = SourceType.forValue(obj.path("SourceType").asInt());
		this.sourceMetadataID = obj.path("SourceMetadataID").asText();
		this.sourcePackageName = obj.path("SourcePackageName").asText();
	}

	public ObjectNode objectNode() {
		ObjectNode jsonNode = new ObjectNode(JsonNodeFactory.instance);
		// sourceType is dereferenced here, so an instance made with the no-arg constructor must
		// have setSourceType called first.
		jsonNode.put("SourceType", this.sourceType.getValue());
		jsonNode.put("SourceMetadataID", this.sourceMetadataID);
		jsonNode.put("SourcePackageName", this.sourcePackageName);
		return jsonNode;
	}
}
