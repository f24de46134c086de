/*
 * Walks one mapping object property by property and sets the four shared properties itself. Used
 * as is for the view model's own mapping, it builds a plain ViewModelMapping and rejects every
 * other name.
 */
package com.caldanor.edp.formserver.viewmodel.json.mapping;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.MappingType;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;

/**
 * Reads the object ViewModelMappingSerializer writes. Subclasses supply the instance and read the
 * properties their serializer adds in writeExtendMappingProperty.
 */
public class ViewModelMappingDeserializer<T extends ViewModelMapping> extends JsonDeserializer<T> {
	@Override
	public T deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
		T mapping = createMapping();
		SerializerUtils.readStartObject(jsonParser);
		// The loop runs only while the current token is a property name. Each branch must
		// therefore leave the parser on the next name or on the closing brace.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			String propName = SerializerUtils.readPropertyName(jsonParser);
			switch (propName) {
				case "MapType":
					mapping.setMapType(SerializerUtils.readPropertyValue_Enum(jsonParser, MappingType.class, MappingType.values(), MappingType.ViewObject));
					break;
				case "TargetMetadataId":
					mapping.setTargetMetadataId(SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				case "TargetMetadataPkgName":
					mapping.setTargetMetadataPkgName(SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				case "TargetObjId":
					mapping.setTargetObjId(SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				default:
					// A name that the subclass hook also declines throws a RuntimeException naming
					// it. An example is "SourceType" when a model-level mapping is being read.
					if (!readExtendMappingProperty(mapping, propName, jsonParser)) {
						throw new RuntimeException("未定义ViewModelMapping属性名" + propName);
					}
			}
		}
		SerializerUtils.readEndObject(jsonParser);
		return mapping;
	}

	@SuppressWarnings("unchecked")
	protected T createMapping() {
		return (T) new ViewModelMapping();
	}

	protected boolean readExtendMappingProperty(T mapping, String propName, JsonParser jsonParser) {
		return false;
	}
}
