/*
 * Emits one help config object. The helper id, filter expression, element id and custom-auth flag
 * are always written, and CustomizationInfo only when it is set. A nested HelpExtend object
 * follows, whose BeforeHelp property is an action array.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.json.operation.VmActionCollectionSerializer;

/**
 * Writes the property names that ValueHelpConfigDeserizlizer reads.
 */
public class ValueHelpConfigSerializer extends JsonSerializer<ValueHelpConfig> {
	@Override
	public void serialize(ValueHelpConfig value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
		SerializerUtils.writeStartObject(jsonGenerator);
		SerializerUtils.writePropertyValue(jsonGenerator, "HelperID", value.getHelperId());
		SerializerUtils.writePropertyValue(jsonGenerator, "FilterExpression", value.getFilterExpression());
		SerializerUtils.writePropertyValue(jsonGenerator, "ElementID", value.getElementId());
		SerializerUtils.writePropertyValue(jsonGenerator, "EnableCustomHelpAuth", value.getEnableCustomHelpAuth());
		// A config without customization info writes no CustomizationInfo key at all.
		if (value.getCustomizationInfo() != null) {
			SerializerUtils.writePropertyValue(jsonGenerator, "CustomizationInfo", value.getCustomizationInfo());
		}
		// Resulting shape: {"HelperID":…, …, "HelpExtend":{"BeforeHelp":[…]}}. The inner
		// HelpExtend object is closed before the outer config object.
		SerializerUtils.writePropertyName(jsonGenerator, "HelpExtend");
		SerializerUtils.writeStartObject(jsonGenerator);
		SerializerUtils.writePropertyName(jsonGenerator, "BeforeHelp");
		// The provider argument is passed as null here, unlike the nested calls in
		// ViewModelSerializer.
		new VmActionCollectionSerializer().serialize(value.getHelpExtend().getBeforeHelp(), jsonGenerator, null);
		SerializerUtils.writeEndObject(jsonGenerator);
		SerializerUtils.writeEndObject(jsonGenerator);
	}
}
