/*
 * Writes a ModifyUnit as one JSON object. It writes the node type, then the common process-unit
 * properties from ProcessUnitSerializer, then a Bqls array. Each element of that array is written
 * through JsonConvertorFactory with the stored query object. The names match what
 * ModifyUnitDeserializer reads, though that reader accepts them in any order.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;
import com.caldanor.edp.qdp.api.processunit.modify.ModifyUnit;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ModifyUnitSerializer extends ProcessUnitSerializer<ModifyUnit> {
	public static ModifyUnitSerializer getInstance(QueryObject queryObject)

	{
		return new ModifyUnitSerializer(queryObject);
	}

	private ModifyUnitSerializer(QueryObject queryObject) {
		_queryObject = queryObject;
	}

	private QueryObject _queryObject;

	@Override
	public void serialize(ModifyUnit modifyUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		// An exception is passed on to the caller as an IOException.
		try {
			jsonGenerator.writeStartObject();
			this.writeNodeType(modifyUnit, jsonGenerator);
			this.writeProperties(modifyUnit, jsonGenerator, serializerProvider);
			this.writeBqlItems(jsonGenerator, modifyUnit, serializerProvider);
			jsonGenerator.writeEndObject();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private void writeBqlItems(JsonGenerator writer, ModifyUnit modifyUnit, SerializerProvider serializerProvider) throws Exception {
		if (modifyUnit == null) {
			return;
		}
		SerializerUtils.writePropertyName(writer, "Bqls");
		// Once this point is reached, Bqls is written even when the unit has no items, giving an
		// empty array that reads back as no items.
		writer.writeStartArray();

		for (BqlItem bqlItem : modifyUnit.getBqlItems()) {
			JsonConvertorFactory.getInstance().executeJsonSerializer(bqlItem, writer, _queryObject, serializerProvider);
		}

		writer.writeEndArray();
	}
}
