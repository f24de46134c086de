/*
 * Reads a value-help configuration from a JSON object, one property at a time, into a new
 * ValueHelpConfig. Four properties map straight onto scalar setters, CustomizationInfo is read as
 * a whole object, and HelpExtend is a nested object whose BeforeHelp action list is handed to
 * VmActionCollectionDeserializer. Any property name not listed raises a RuntimeException rather
 * than being skipped.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.json.operation.VmActionCollectionDeserializer;

import java.io.IOException;

public class ValueHelpConfigDeserizlizer extends JsonDeserializer<ValueHelpConfig> {
	@Override
	public ValueHelpConfig deserialize(JsonParser jsonParser,
									   DeserializationContext deserializationContext) {
		ValueHelpConfig vmValueHelpConfig = new ValueHelpConfig();
		SerializerUtils.readStartObject(jsonParser);
		// The loop runs while the parser sits on a field name, so each branch must leave the
		// parser on the next field name or on the closing brace.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			String propName = SerializerUtils.readPropertyName(jsonParser);
			switch (propName) {
				case "HelperID":
					vmValueHelpConfig.setHelperId(SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				case "FilterExpression":
					vmValueHelpConfig.setFilterExpression(SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				case "ElementID":
					vmValueHelpConfig.setElementId(SerializerUtils.readPropertyValue_String(jsonParser));
					break;
				case "EnableCustomHelpAuth":
					vmValueHelpConfig.setEnableCustomHelpAuth(SerializerUtils.readPropertyValue_boolean(jsonParser));
					break;
				case "CustomizationInfo":
					vmValueHelpConfig.setCustomizationInfo((CustomizationInfo)SerializerUtils.readPropertyValue_Object(CustomizationInfo.class, jsonParser));
					// The explicit nextToken moves past the object just read, so the loop test
					// sees the following field name instead of the object's last token.
					try {
						jsonParser.nextToken();
					} catch (IOException e) {
						throw new RuntimeException(String.format("GspCommonDataTypeDeserializer反序列化错误：%1$s", propName));
					}
					break;
				case "HelpExtend":
					// Only one nested property is read, since this is an if and not a loop;
					// BeforeHelp is the only accepted name and any other throws.
					SerializerUtils.readStartObject(jsonParser);
					if (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
						String propertyName = SerializerUtils.readPropertyName(jsonParser);
						switch (propertyName) {
							case "BeforeHelp":
								VmActionCollectionDeserializer beforeHelpDeserializer = new VmActionCollectionDeserializer();
								// The action list is filled into the HelpExtend the config already
								// holds, and a null context is passed to the nested deserializer.
								vmValueHelpConfig.getHelpExtend().setBeforeHelp(beforeHelpDeserializer.deserialize(jsonParser,null));
								break;
							default:throw new RuntimeException("未定义ValueHelpConfig.HelpExtend属性名" + propertyName);
						}
					}
					SerializerUtils.readEndObject(jsonParser);

					break;
				default:
					throw new RuntimeException("未定义ValueHelpConfig" + propName);
			}
		}
		// Consumes the closing brace once the loop reaches a token that is not a field name.
		SerializerUtils.readEndObject(jsonParser);

		return vmValueHelpConfig;
	}
}
