/*
 * Reads a ParamMap from the fields of the current JSON object. Six named properties go to their
 * setters, MapType becomes a ParamMapType enum, and any other field is skipped. The loop goes on
 * only while the current token is a field name, so the parser must already be on the first field
 * when deserialize starts.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.ParamMap;
import com.caldanor.edp.qdp.api.ParamMapType;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ParamMapDeserializer extends AbstractJsonDeserializer<ParamMap> {

	private ParamMapDeserializer() {
	}

	public static ParamMapDeserializer getInstance() {
		return new ParamMapDeserializer();
	}

	@Override
	public ParamMap deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		ParamMap paramMap = new ParamMap();
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			try {
				readProperty(jsonParser, paramMap, deserializationContext);
			} catch (IOException e) {
				throw e;
			}
		}
		return paramMap;
	}

	private void readProperty(JsonParser reader, ParamMap paramMap, DeserializationContext provider) throws IOException {
		String propertyName = SerializerUtils.readPropertyName(reader);
		switch (propertyName) {
			// Putting the default label first changes nothing about matching, since a switch on
			// strings picks a case by equality; its break keeps it from falling through into the
			// ID case.
			default:
				// An unknown field is skipped only when its value token is a scalar, whose token
				// names all start with VALUE_, or the start of an object or array. skipChildren
				// passes over a whole structure, and nextToken then moves past its last token.
				if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
					reader.skipChildren();
					reader.nextToken();
				}
				break;
			case "ID":
				paramMap.setId(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "TargetQueryPropertyID":
				paramMap.setTargetQueryPropertyID(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "MapType":
				// readEnum receives every ParamMapType constant and ParamMapType.Param as its
				// default-value argument; ParamMapSerializer writes this value with toString().
				paramMap.setMapType(SerializerUtils.readEnum(reader, ParamMapType.class, ParamMapType.values(), ParamMapType.Param));
				break;
			case "SourceElementID":
				paramMap.setSourceElementID(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "ConstValue":
				paramMap.setConstValue(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Express":
				paramMap.setExpress(SerializerUtils.readPropertyValue_String(reader));
				break;
		}
	}
}
