/*
 * Writes a ProcessUnitGroup as one JSON object: node type, the common unit properties, ISParallel,
 * then PUCollection. Each contained unit is written by JsonConvertorFactory with the stored query
 * object. The names match ProcessUnitGroupDeserializer, so this output reads back there. Any
 * exception is rethrown as an IOException, with non-IO exceptions wrapped.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitGroup;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ProcessUnitGroupSerializer extends ProcessUnitSerializer<ProcessUnitGroup> {
	private ProcessUnitGroupSerializer(QueryObject queryObject) {
		_queryObject = queryObject;
	}

	public static ProcessUnitGroupSerializer getInstance(QueryObject queryObject)

	{
		return new ProcessUnitGroupSerializer(queryObject);
	}

	private QueryObject _queryObject;

	@Override
	public void serialize(ProcessUnitGroup puGroup, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
		try {
			writer.writeStartObject();
			this.writeNodeType(puGroup, writer);
			this.writeProperties(puGroup, writer, serializerProvider);

			SerializerUtils.writePropertyValue(writer, "ISParallel", puGroup.getIsParallel());

			writePUCollection(writer, puGroup, serializerProvider);
			writer.writeEndObject();
		} catch (Exception e) {
			throw e instanceof IOException ? (IOException) e : new IOException(e);
		}
	}

	private void writePUCollection(JsonGenerator writer, ProcessUnitGroup puGroup, SerializerProvider serializerProvider) throws Exception {
		// A null collection leaves out PUCollection entirely, while an empty collection writes an
		// empty array.
		if (puGroup.getPUCollection() == null) {
			return;
		}
		SerializerUtils.writePropertyName(writer, "PUCollection");
		writer.writeStartArray();
		// Units are written in list order, which is the order in which the deserializer appends
		// them on reading.
		for (ProcessUnit pu : puGroup.getPUCollection()) {
			JsonConvertorFactory.getInstance().executeJsonSerializer(pu, writer, _queryObject, serializerProvider);
		}
		writer.writeEndArray();
	}
}
