/*
 * Reads a QODetermination from the fields of the current JSON object. TriggerType becomes a
 * QODtmTriggerType, and CustomAction is built as a nested node through JsonConvertorFactory. Every
 * other name is passed, together with the context, to the readPropertyValue inherited from
 * DeterminationDeserializer. Any failure while reading a property leaves deserialize as an
 * IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.QODtmAction;
import com.caldanor.edp.qdp.api.determination.qo.QODetermination;
import com.caldanor.edp.qdp.api.determination.qo.QODtmTriggerType;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QODeterminationDeserializer extends DeterminationDeserializer<QODetermination> {

	private QODeterminationDeserializer() {
	}

	public static QODeterminationDeserializer getInstance() {
		return new QODeterminationDeserializer();
	}

	@Override
	public QODetermination deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		QODetermination qodetermination = new QODetermination();
		// The parser must already sit on the first field name; on any other starting token the
		// loop is skipped and an empty QODetermination is returned.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			try {
				readProperty(jsonParser, qodetermination, deserializationContext);
			} catch (Exception e) {
				throw e instanceof IOException ? (IOException) e : new IOException(e);
			}
		}
		return qodetermination;
	}

	private void readProperty(JsonParser reader, QODetermination qodetermination, DeserializationContext provider) throws Exception {
		String propertyName = SerializerUtils.readPropertyName(reader);
		switch (propertyName) {
			case "TriggerType":
				// QODtmTriggerType.BeforeQuery is passed as the default-value argument of
				// readEnum; QODeterminationSerializer writes this field with toString().
				qodetermination.setDtmTriggerType(SerializerUtils.readEnum(reader, QODtmTriggerType.class, QODtmTriggerType.values(), QODtmTriggerType.BeforeQuery));
				break;
			case "CustomAction":
				// CustomAction is a nested node resolved by JsonConvertorFactory. The result is
				// cast to QODtmAction, so any other type throws ClassCastException, which the loop
				// rethrows as an IOException.
				qodetermination.setAction((QODtmAction)JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, provider));
				break;
			default:
				readPropertyValue(reader, propertyName, qodetermination, provider);
		}
	}
}
