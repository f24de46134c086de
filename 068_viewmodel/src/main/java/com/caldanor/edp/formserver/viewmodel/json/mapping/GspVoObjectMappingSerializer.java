/*
 * Adds the object mapping's source type, as its enum string, to the shared mapping output.
 * GspVoObjectMappingDeserializer reads it back under the same "SourceType" name.
 */
package com.caldanor.edp.formserver.viewmodel.json.mapping;

import com.fasterxml.jackson.core.JsonGenerator;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;

public class GspVoObjectMappingSerializer extends ViewModelMappingSerializer {
	@Override
	protected void writeExtendMappingProperty(JsonGenerator jsonGenerator, ViewModelMapping value) {
		SerializerUtils.writePropertyValue(jsonGenerator, "SourceType", ((GspVoObjectMapping) value).getSourceType().toString());
	}
}
