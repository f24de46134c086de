/*
 * Writes a view-model mapping as one JSON object holding its map type, as a string, and its three
 * target metadata identifiers; a null mapping produces no output at all. Subclasses can append
 * more properties through the protected hook, which runs after the target fields and before the
 * object is closed.
 */
package com.caldanor.edp.formserver.viewmodel.json.mapping;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;

public class ViewModelMappingSerializer extends JsonSerializer<ViewModelMapping> {
	@Override
	public void serialize(ViewModelMapping value, JsonGenerator jsonGenerator,
						  SerializerProvider serializerProvider) {
		if(value == null) {
			return;
		}
		SerializerUtils.writeStartObject(jsonGenerator);
		//TargetMetadata
		SerializerUtils.writePropertyValue(jsonGenerator,  "MapType", value.getMapType().toString());
		SerializerUtils.writePropertyValue(jsonGenerator,  "TargetMetadataId", value.getTargetMetadataId());
		SerializerUtils.writePropertyValue(jsonGenerator,  "TargetMetadataPkgName", value.getTargetMetadataPkgName());
		SerializerUtils.writePropertyValue(jsonGenerator,  "TargetObjId", value.getTargetObjId());


		//writeExtendProperty
		this.writeExtendMappingProperty(jsonGenerator,value);
		SerializerUtils.writeEndObject(jsonGenerator);
	}

	/**
	 * Subclass hook called while the object is still open, so anything written here lands inside
	 * the same JSON object; the base version writes nothing.
	 */
	protected void writeExtendMappingProperty(JsonGenerator jsonGenerator, ViewModelMapping value) {

	}
}
