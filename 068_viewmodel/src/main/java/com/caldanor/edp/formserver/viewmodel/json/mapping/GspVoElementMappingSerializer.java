/*
 * Writes the three element-mapping properties that GspVoElementMappingDeserializer reads back
 * under the same names. ViewModelMappingSerializer handles the shared mapping properties.
 */
package com.caldanor.edp.formserver.viewmodel.json.mapping;

import com.fasterxml.jackson.core.JsonGenerator;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;

public class GspVoElementMappingSerializer extends ViewModelMappingSerializer {
	@Override
	protected void writeExtendMappingProperty(JsonGenerator jsonGenerator, ViewModelMapping value) {
		// The cast holds only for GspVoElementMapping values; ViewElementSerializer passes a view
		// element's mapping here.
		GspVoElementMapping mapping = (GspVoElementMapping) value;
		SerializerUtils.writePropertyValue(jsonGenerator, "TargetObjectId", mapping.getTargetObjectId());
		SerializerUtils.writePropertyValue(jsonGenerator, "TargetElementId", mapping.getTargetElementId());
		SerializerUtils.writePropertyValue(jsonGenerator, "SourceType", mapping.getSourceType().toString());
	}
}
