/*
 * Reads a ModifyUnit from JSON. deserialize creates an empty unit and passes each property to
 * readProperty while the parser sits on a field name. Bqls is parsed into the unit's own BQL item
 * list, and each element is built by JsonConvertorFactory with the stored query object. Every
 * other name goes to the shared readPropertyValue of ProcessUnitDeserializer. Each getInstance
 * call builds a new instance, so the query object is fixed for the life of one deserializer.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;
import com.caldanor.edp.qdp.api.processunit.modify.ModifyUnit;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class ModifyUnitDeserializer extends ProcessUnitDeserializer<ModifyUnit> {
	public static ModifyUnitDeserializer getInstance(QueryObject queryObject) {
		return new ModifyUnitDeserializer(queryObject);
	}

	private ModifyUnitDeserializer(QueryObject queryObject) {
		this._queryObject = queryObject;
	}

	private QueryObject _queryObject;


	@Override
	public ModifyUnit deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		ModifyUnit modifyUnit = new ModifyUnit();
		// Consumes properties while the current token is a field name. An exception from one
		// property stops reading and is passed on to the caller.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			try {
				this.readProperty(jsonParser, modifyUnit, deserializationContext);
			} catch (Exception e) {
				// Only IOException leaves deserialize: an IOException passes unchanged and any
				// other exception is wrapped, which matches the declared throws clause.
				if (e instanceof IOException) {
					throw (IOException) e;
				}
				throw new IOException(e);
			}
		}
		return modifyUnit;
	}

	private void readProperty(JsonParser reader, ModifyUnit modifyUnit, DeserializationContext deserializationContext) throws Exception {
		String propName = SerializerUtils.readPropertyName(reader);

		switch (propName) {
			case "Bqls":
				// Items are appended to the list returned by getBqlItems rather than to a new
				// list, so that list must be non-null and must be the one the unit keeps, or the
				// parsed items are lost.
				readBqlItems(modifyUnit.getBqlItems(), reader, deserializationContext);
				break;
			default:
				this.readPropertyValue(reader, propName, modifyUnit, deserializationContext);
				break;
		}
	}

	private void readBqlItems(List<BqlItem> bqlItems, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
		SerializerUtils.readArrayStart(reader);
		// The loop stops at the first token that is not an object start, so an empty Bqls array
		// adds no items and goes straight to readArrayEnd.
		while (reader.currentToken() == JsonToken.START_OBJECT) {
			BqlItem bqlItem = (BqlItem) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, _queryObject, deserializationContext);
			bqlItems.add(bqlItem);
		}

		SerializerUtils.readArrayEnd(reader);
	}
}
