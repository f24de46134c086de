/*
 * Reads a ProcessUnitGroup, a process unit that contains other process units. PUCollection becomes
 * the group's unit list, ISParallel sets its parallel flag, and all other names go to the
 * inherited readPropertyValue. Each nested unit is built by JsonConvertorFactory with the stored
 * query object and cast to ProcessUnit.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitGroup;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitList;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ProcessUnitGroupDeserializer extends ProcessUnitDeserializer<ProcessUnitGroup> {
	private ProcessUnitGroupDeserializer(QueryObject queryObject) {
		this._queryObject = queryObject;
	}

	public static ProcessUnitGroupDeserializer getInstance(QueryObject queryObject) {
		return new ProcessUnitGroupDeserializer(queryObject);
	}

	private QueryObject _queryObject;

	@Override
	public ProcessUnitGroup deserialize(JsonParser reader, DeserializationContext deserializationContext) throws IOException {
		ProcessUnitGroup processUnitGroup = new ProcessUnitGroup();
		// Same loop rule as the other unit readers: it stops at the first token that is not a
		// field name, and a failing property ends the read with an IOException.
		while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
			try {
				this.readProperty(reader, processUnitGroup, deserializationContext);
			} catch (Exception e) {
				throw e instanceof IOException ? (IOException) e : new IOException(e);
			}
		}
		return processUnitGroup;
	}


	private void readProperty(JsonParser reader, ProcessUnitGroup puGroup, DeserializationContext deserializationContext) throws Exception {
		String propName = SerializerUtils.readPropertyName(reader);

		switch (propName) {
			case "PUCollection":
				// Nested units are appended to the list from getPUCollection, so the group must
				// supply a non-null list before reading starts.
				ReadPUCollection(puGroup.getPUCollection(), reader, deserializationContext);
				break;
			case "ISParallel":
				// The key is spelled ISParallel, as ProcessUnitGroupSerializer writes it. The
				// switch is case-sensitive, so a name with other casing falls to the default case
				// and is skipped as unknown.
				puGroup.setIsParallel(SerializerUtils.readPropertyValue_boolean(reader, false));
				break;
			default:
				this.readPropertyValue(reader, propName, puGroup, deserializationContext);
				break;
		}
	}

	private void ReadPUCollection(ProcessUnitList puCollection, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
		SerializerUtils.readArrayStart(reader);
		// The loop stops at the first token that is not an object start, so an empty array adds no
		// units and goes straight to readArrayEnd.
		while (reader.currentToken() == JsonToken.START_OBJECT) {
			ProcessUnit processUnit = (ProcessUnit) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, _queryObject, deserializationContext);
			puCollection.add(processUnit);
		}

		SerializerUtils.readArrayEnd(reader);
	}
}
