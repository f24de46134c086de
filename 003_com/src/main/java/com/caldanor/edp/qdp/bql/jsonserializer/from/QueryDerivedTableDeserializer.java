/*
 * Rebuilds a QueryDerivedTable from JSON with the shared field-name loop. ReadProperty handles
 * QueryExpression itself; every other name goes to
 * TableReferenceWithAliasDeserializer.readPropertyValue, which accepts the rest of its properties
 * or raises its own error. The query expression is built by JsonDomFactory, which picks the
 * deserializer for that value's concrete type.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class QueryDerivedTableDeserializer extends TableReferenceWithAliasDeserializer<QueryDerivedTable>
{
	///#region 单例
	public static QueryDerivedTableDeserializer getInstance()
	{
		if (queryDerivedTableDeserializer == null)
		{
			queryDerivedTableDeserializer = new QueryDerivedTableDeserializer();
		}
		return queryDerivedTableDeserializer;
	}

	private static QueryDerivedTableDeserializer queryDerivedTableDeserializer;

	private QueryDerivedTableDeserializer() {
		
	}
	///#endregion

	@Override
	public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext)
	{

		QueryDerivedTable queryDerivedTable = new QueryDerivedTable();
		// Each pass reads one property by name; the loop stops at the first token that is not a
		// field name.
		while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
			ReadProperty(reader, queryDerivedTable, deserializationContext);
		}
		return queryDerivedTable;
	}

	private void ReadProperty(JsonParser reader, QueryDerivedTable queryDerivedTable, DeserializationContext deserializationContext) {

		String propertyName = SerializerUtils.readPropertyName(reader);
		switch (propertyName) {
		case "QueryExpression":
			// The value must deserialize to a QueryExpression, or the cast throws.
			queryDerivedTable.setQueryExpression((QueryExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
			break;
		default:
			// Any other name goes to the parent class, which accepts it or reports the error.
			super.readPropertyValue(reader, propertyName, queryDerivedTable, deserializationContext);
			break;
		}
	}
}
