/*
 * Builds a GspViewModel from one JSON object by dispatching on each property name. Nested parts go
 * to their own deserializers (mapping, main object tree, actions, help configs and data extend
 * info), and each consumes its whole value before the loop continues. Properties may arrive in any
 * order, and a missing one leaves the model's own default in place.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.entity.VersionControlInfo;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.json.mapping.ViewModelMappingDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.object.ViewObjectDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.operation.VmActionCollectionDeserializer;

import java.io.IOException;

/**
 * Reads the form ViewModelSerializer writes.
 */
public class ViewModelDeserializer extends JsonDeserializer<GspViewModel> {
	@Override
	public GspViewModel deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
		GspViewModel vo = new GspViewModel();
		SerializerUtils.readStartObject(jsonParser);
		try {
			// The loop stops at the first token that is not a property name, normally the closing
			// brace, which readEndObject then handles.
			while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
				String propName = SerializerUtils.readPropertyName(jsonParser);
				switch (propName) {
					case "ID":
						vo.setID(SerializerUtils.readPropertyValue_String(jsonParser));
						break;
					case "Code":
						vo.setCode(SerializerUtils.readPropertyValue_String(jsonParser));
						break;
					case "Name":
						vo.setName(SerializerUtils.readPropertyValue_String(jsonParser));
						break;
					case "GeneratedConfigID":
						vo.setGeneratedConfigID(SerializerUtils.readPropertyValue_String(jsonParser));
						break;
					case "VersionContronInfo":
						vo.setVersionContronInfo((VersionControlInfo) SerializerUtils.readPropertyValue_Object(VersionControlInfo.class, jsonParser));
						// Unlike the string cases and the nested-deserializer cases, this object
						// read is followed by one extra nextToken. That step sets where the loop
						// resumes.
						jsonParser.nextToken();
						break;
					case "Mapping":
						vo.setMapping(new ViewModelMappingDeserializer<>().deserialize(jsonParser, deserializationContext));
						break;
					case "MainObject":
						vo.setMainObject((GspViewObject) new ViewObjectDeserializer().deserialize(jsonParser, deserializationContext));
						break;
					case "Actions":
						vo.setActions(new VmActionCollectionDeserializer().deserialize(jsonParser, deserializationContext));
						break;
					case "ValueHelpConfigs":
						// Steps past the array's opening bracket. Each ValueHelpConfigDeserizlizer
						// call must consume one whole config object so that the END_ARRAY test can
						// match, and an empty array adds nothing.
						jsonParser.nextToken();
						while (jsonParser.getCurrentToken() != JsonToken.END_ARRAY) {
							vo.getValueHelpConfigs().add(new ValueHelpConfigDeserizlizer().deserialize(jsonParser, deserializationContext));
						}
						// Moves past the closing bracket to the next property name or the end of
						// the object.
						jsonParser.nextToken();
						break;
					case "DataExtendInfo":
						vo.setDataExtendInfo(new VoDataExtendInfoDeserializer().deserialize(jsonParser, deserializationContext));
						break;
					default:
						// Every property that ViewModelSerializer writes needs a case here; an
						// unknown name aborts with a RuntimeException naming it.
						throw new RuntimeException("未定义GspViewModel属性名" + propName);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("视图对象反序列化失败", e);
		}
		SerializerUtils.readEndObject(jsonParser);
		return vo;
	}
}
