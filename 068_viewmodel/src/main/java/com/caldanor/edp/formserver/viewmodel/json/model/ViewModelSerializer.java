/*
 * Writes a GspViewModel as one JSON object in a fixed property order, and holds the static
 * ObjectMapper behind toJson, fromJson and ViewModelContentSerializer. The header strings come
 * first. VersionContronInfo, Mapping and MainObject follow only when non-null, and then Actions,
 * ValueHelpConfigs and DataExtendInfo, which are always written. Nested parts go to their own
 * serializers, each handed the same generator.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.json.mapping.ViewModelMappingSerializer;
import com.caldanor.edp.formserver.viewmodel.json.object.ViewObjectSerializer;
import com.caldanor.edp.formserver.viewmodel.json.operation.VmActionCollectionSerializer;

import java.io.IOException;

/**
 * Writes a view object: its header, its mapping to the business entity, its object tree, actions,
 * help configs and data extend actions. ViewModelDeserializer reads the same form.
 */
public class ViewModelSerializer extends JsonSerializer<GspViewModel> {
	/**
	 * Shared by the static helpers here and by ViewModelContentSerializer, so any configuration
	 * change to it affects all of them.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static ObjectMapper getMapper() {
		return MAPPER;
	}

	public static String toJson(GspViewModel vo) {
		try {
			// Jackson's checked JsonProcessingException is wrapped in an unchecked
			// RuntimeException, so callers need no throws clause.
			return MAPPER.writeValueAsString(vo);
		} catch (JsonProcessingException e) {
			throw new RuntimeException("视图对象序列化失败", e);
		}
	}

	public static GspViewModel fromJson(String json) {
		try {
			// readValue can also throw IOException, which is wrapped the same way.
			return MAPPER.readValue(json, GspViewModel.class);
		} catch (IOException e) {
			throw new RuntimeException("视图对象反序列化失败", e);
		}
	}

	@Override
	public void serialize(GspViewModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
		SerializerUtils.writeStartObject(jsonGenerator);
		SerializerUtils.writePropertyValue(jsonGenerator, "ID", value.getID());
		SerializerUtils.writePropertyValue(jsonGenerator, "Code", value.getCode());
		SerializerUtils.writePropertyValue(jsonGenerator, "Name", value.getName());
		SerializerUtils.writePropertyValue(jsonGenerator, "GeneratedConfigID", value.getGeneratedConfigID());
		if (value.getVersionContronInfo() != null) {
			SerializerUtils.writePropertyValue(jsonGenerator, "VersionContronInfo", value.getVersionContronInfo());
		}
		// A null mapping or main object writes no key, and ViewModelDeserializer then leaves that
		// property unset.
		if (value.getMapping() != null) {
			SerializerUtils.writePropertyName(jsonGenerator, "Mapping");
			new ViewModelMappingSerializer().serialize(value.getMapping(), jsonGenerator, serializerProvider);
		}
		if (value.getMainObject() != null) {
			SerializerUtils.writePropertyName(jsonGenerator, "MainObject");
			new ViewObjectSerializer().serialize(value.getMainObject(), jsonGenerator, serializerProvider);
		}
		SerializerUtils.writePropertyName(jsonGenerator, "Actions");
		new VmActionCollectionSerializer().serialize(value.getActions(), jsonGenerator, serializerProvider);
		SerializerUtils.writePropertyName(jsonGenerator, "ValueHelpConfigs");
		try {
			// Help configs go out as a plain array of ValueHelpConfigSerializer objects, one per
			// config; an empty list writes [].
			jsonGenerator.writeStartArray();
			for (ValueHelpConfig config : value.getValueHelpConfigs()) {
				new ValueHelpConfigSerializer().serialize(config, jsonGenerator, serializerProvider);
			}
			jsonGenerator.writeEndArray();
		} catch (IOException e) {
			throw new RuntimeException("视图对象帮助配置序列化失败", e);
		}
		// DataExtendInfo is always the last property, and VoDataExtendInfoDeserializer reads it
		// back.
		SerializerUtils.writePropertyName(jsonGenerator, "DataExtendInfo");
		new VoDataExtendInfoSerializer().serialize(value.getDataExtendInfo(), jsonGenerator, serializerProvider);
		SerializerUtils.writeEndObject(jsonGenerator);
	}
}
