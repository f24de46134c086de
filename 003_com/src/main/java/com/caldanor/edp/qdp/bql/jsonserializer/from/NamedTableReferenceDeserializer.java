/*
 * Rebuilds a NamedTableReference from JSON with the same field-name loop the other deserializers
 * use. readProperty handles SchemaObject and TableHints itself. It passes every other name to
 * TableReferenceWithAliasDeserializer.readPropertyValue, which decides what else is accepted.
 * Nested values are built by JsonDomFactory, and hints are appended to the node's own list.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.dom.from.TableHint;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.util.List;

public class NamedTableReferenceDeserializer extends TableReferenceWithAliasDeserializer<NamedTableReference>
{
	///#region 单例
	public static NamedTableReferenceDeserializer getInstance()
	{
		if (namedTableReferenceDeserializer == null)
		{
			namedTableReferenceDeserializer = new NamedTableReferenceDeserializer();
		}
		return namedTableReferenceDeserializer;
	}

	private static NamedTableReferenceDeserializer namedTableReferenceDeserializer;

	private NamedTableReferenceDeserializer() {
		
	}
	///#endregion

	@Override
	public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext)
	{
		NamedTableReference namedTableRef = new NamedTableReference();
		// Stops at the first token that is not a field name, so properties may arrive in any order
		// and each is handled by name.
		while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
			readProperty(reader, namedTableRef, deserializationContext);
		}
		return namedTableRef;
	}

	private void readProperty(JsonParser reader, NamedTableReference namedTableRef, DeserializationContext deserializationContext) {

		String propertyName = SerializerUtils.readPropertyName(reader);
		switch (propertyName) {
		case "SchemaObject":
			// The value must deserialize to a SchemaObjectName, or the cast throws.
			namedTableRef.setSchemaObject((SchemaObjectName) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
			break;
		case "TableHints":
			// Hints are added to the list the node already holds, so a repeated TableHints
			// property appends to the earlier hints instead of replacing them.
			readTableHints(namedTableRef.getTableHints(), reader, deserializationContext);
			break;
		default:
			// Names not handled here go to the parent class, which reads them or raises its own
			// error.
			super.readPropertyValue(reader, propertyName, namedTableRef, deserializationContext);
			break;
		}
	}

	private void readTableHints(List<TableHint> tableHints, JsonParser reader, DeserializationContext deserializationContext) {
		SerializerUtils.readArrayStart(reader);
		// Each object in the array becomes one TableHint, in array order; an empty array leaves
		// the list unchanged.
		while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
			TableHint tableHint = (TableHint) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
			tableHints.add(tableHint);
		}
		SerializerUtils.readArrayEnd(reader);
	}
}
