package com.caldanor.edp.formserver.viewmodel.json.mapping;

import com.fasterxml.jackson.core.JsonParser;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectSourceType;

/**
 * Reads object mappings. The shared properties go through the base reader, and the one extra name,
 * "SourceType", is read here with BeObject as the enum reader's default argument.
 */
public class GspVoObjectMappingDeserializer extends ViewModelMappingDeserializer<GspVoObjectMapping> {
	@Override
	protected GspVoObjectMapping createMapping() {
		return new GspVoObjectMapping();
	}

	@Override
	protected boolean readExtendMappingProperty(GspVoObjectMapping mapping, String propName, JsonParser jsonParser) {
		// Any other name returns false, so the base deserialize throws on it.
		if (!"SourceType".equals(propName)) {
			return false;
		}
		mapping.setSourceType(SerializerUtils.readPropertyValue_Enum(jsonParser, GspVoObjectSourceType.class, GspVoObjectSourceType.values(), GspVoObjectSourceType.BeObject));
		return true;
	}
}
