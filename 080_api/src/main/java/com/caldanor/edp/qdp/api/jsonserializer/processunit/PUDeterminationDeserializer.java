/*
 * Reads a PUDetermination. deserialize starts from a new determination and loops over field names,
 * passing each one to readProperty. TriggerType, CustomAction and Type are set here, and any other
 * name goes to readPropertyValue inherited from DeterminationDeserializer. The custom action is
 * built by JsonConvertorFactory with no query object and cast to PUDtmAction.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.PUDtmAction;
import com.caldanor.edp.qdp.api.determination.pu.PUDetermination;
import com.caldanor.edp.qdp.api.determination.pu.PUDtmTriggerType;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DeterminationDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class PUDeterminationDeserializer extends DeterminationDeserializer<PUDetermination> {
	private PUDeterminationDeserializer() {
	}

	public static PUDeterminationDeserializer getInstance() {
		return new PUDeterminationDeserializer();
	}

	@Override
	public PUDetermination deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		PUDetermination determination = new PUDetermination();
		// The loop continues only while the current token is a field name, so each property read
		// must leave the parser on the next name or past the last value. Any exception is rethrown
		// as an IOException.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			try {
				this.readProperty(jsonParser, determination, deserializationContext);
			} catch (Exception e) {
				throw e instanceof IOException ? (IOException) e : new IOException(e);
			}
		}
		return determination;
	}

	private void readProperty(JsonParser reader, PUDetermination determination, DeserializationContext deserializationContext) throws Exception {
		String propName = SerializerUtils.readPropertyName(reader);

		switch (propName) {
			case "TriggerType":
				// The enum is read with PUDtmTriggerType.values() and BeforeExecute passed in,
				// which lets the name written by PUDeterminationSerializer map back to a constant.
				determination.setDtmTriggerType(SerializerUtils.readEnum(reader, PUDtmTriggerType.class, PUDtmTriggerType.values(), PUDtmTriggerType.BeforeExecute));
				break;
			case "CustomAction":
				// The factory result is cast straight to PUDtmAction, so the CustomAction JSON
				// must produce that type or a ClassCastException is wrapped as an IOException.
				determination.setAction((PUDtmAction) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext));
				break;
			case "Type":
				determination.setType(SerializerUtils.readPropertyValue_String(reader));
				break;
			default:
				this.readPropertyValue(reader, propName, determination, deserializationContext);
				break;
		}
	}
}
