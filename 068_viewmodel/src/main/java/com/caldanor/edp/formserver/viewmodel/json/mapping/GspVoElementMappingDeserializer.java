/*
 * Reads element mappings. The base ViewModelMappingDeserializer sets the shared properties and
 * passes any other name to readExtendMappingProperty. Here that hook covers the target object id,
 * the target element id and the source type.
 */
package com.caldanor.edp.formserver.viewmodel.json.mapping;

import com.fasterxml.jackson.core.JsonParser;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementSourceType;

public class GspVoElementMappingDeserializer extends ViewModelMappingDeserializer<GspVoElementMapping> {
	@Override
	protected GspVoElementMapping createMapping() {
		return new GspVoElementMapping();
	}

	@Override
	protected boolean readExtendMappingProperty(GspVoElementMapping mapping, String propName, JsonParser jsonParser) {
		// Any name outside these three returns false, which makes the base deserialize throw.
		// SourceType passes BeElement as the enum reader's default argument.
		switch (propName) {
			case "TargetObjectId":
				mapping.setTargetObjectId(SerializerUtils.readPropertyValue_String(jsonParser));
				return true;
			case "TargetElementId":
				mapping.setTargetElementId(SerializerUtils.readPropertyValue_String(jsonParser));
				return true;
			case "SourceType":
				mapping.setSourceType(SerializerUtils.readPropertyValue_Enum(jsonParser, GspVoElementSourceType.class, GspVoElementSourceType.values(), GspVoElementSourceType.BeElement));
				return true;
			default:
				return false;
		}
	}
}
