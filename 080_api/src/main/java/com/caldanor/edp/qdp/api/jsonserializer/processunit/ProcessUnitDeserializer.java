/*
 * Holds the property reading shared by the ProcessUnit deserializers; subclasses call
 * readPropertyValue for any name they don't handle themselves. It sets the scalar fields from
 * strings, fills the unit's parameter and determination collections from JSON arrays, and builds
 * the execute condition. Values with unknown names are skipped. All nested objects are created
 * through JsonConvertorFactory with a null query object and cast to the expected type.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.determination.pu.PUDetermination;
import com.caldanor.edp.qdp.api.determination.pu.PUDeterminationCollection;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.UnitParameter;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public abstract class ProcessUnitDeserializer<T> extends AbstractJsonDeserializer<T> {
	/**
	 * Subclasses call this after reading the property name, so the parser is on the value. Each
	 * case must consume that value so the caller's field-name loop can move on.
	 */
	protected void readPropertyValue(JsonParser reader, String propName, ProcessUnit pu, DeserializationContext deserializationContext) throws Exception {
		switch (propName) {
			case "ID":
				pu.setId(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Code":
				pu.setCode(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Name":
				pu.setName(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Description":
				pu.setDescription(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Parameters":
				readPUParameters(pu.getParameters(), reader, deserializationContext);
				break;
			case "ExecuteCondition":
				pu.setExecuteCondition((ExecuteCondition) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext));
				break;
			case "Determinations":
				readProcessUnitDeterminations(pu.getDeterminations(), reader, deserializationContext);
				break;
			default:
				// Unknown names are skipped instead of rejected, so JSON that carries extra
				// properties still reads into the known fields.
				moveNextToken(reader);
				break;
		}
	}

	private void readPUParameters(List<UnitParameter> parameters, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
		SerializerUtils.readArrayStart(reader);
		// Elements are added to the collection the unit returns, so they join whatever it already
		// holds. An empty array adds nothing, because the loop stops at the first token that is
		// not an object start.
		while (reader.currentToken() == JsonToken.START_OBJECT) {
			UnitParameter parameter = (UnitParameter) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
			parameters.add(parameter);
		}

		SerializerUtils.readArrayEnd(reader);
	}

	private void readProcessUnitDeterminations(PUDeterminationCollection determinations, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
		SerializerUtils.readArrayStart(reader);
		while (reader.currentToken() == JsonToken.START_OBJECT) {
			// Each element is cast to PUDetermination, so every entry in a Determinations array
			// must deserialize to that type.
			PUDetermination determination = (PUDetermination) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
			determinations.add(determination);
		}

		SerializerUtils.readArrayEnd(reader);
	}

	/**
	 * Advances when the token's enum name contains "value" (VALUE_STRING, VALUE_NUMBER_INT,
	 * VALUE_NULL and so on), so a scalar value is skipped in one step. An object or array value is
	 * skipped whole. An IOException is printed, not rethrown.
	 */
	private void moveNextToken(JsonParser reader) {
		// Example: for "Note": {"a":[1]} the token is START_OBJECT, so skipChildren moves to the
		// matching END_OBJECT and nextToken steps past it. For "Note": 5 the token is
		// VALUE_NUMBER_INT, skipChildren does nothing and nextToken moves on.
		if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
			try {
				reader.skipChildren();
				reader.nextToken();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
