/*
 * Writes a NamedTableReference as one JSON object in a fixed order: the type marker, SchemaObject
 * if present, TableHints if the list is non-empty, then the properties that
 * TableReferenceWithAliasSerializer adds. Nested values are passed to JsonDomFactory. Generator
 * IOExceptions are wrapped in RuntimeException. NamedTableReferenceDeserializer dispatches on
 * property names, so it does not depend on this order.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.dom.from.TableHint;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class NamedTableReferenceSerializer extends TableReferenceWithAliasSerializer<NamedTableReference>
{
	///#region 单例
	public static NamedTableReferenceSerializer getInstance()
	{
		if (namedTableReferenceSerializer == null)
		{
			namedTableReferenceSerializer = new NamedTableReferenceSerializer();
		}
		return namedTableReferenceSerializer;
	}

	private static NamedTableReferenceSerializer namedTableReferenceSerializer;

	private NamedTableReferenceSerializer() {
		
	}
	///#endregion

	@Override
	public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider)
	{
		// Rejects any other node type with a localized error naming NamedTableReference, before
		// any output is written.
		if (!(node instanceof NamedTableReference))
		{
			IResourceLocalizer iResLocalizer =  BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
			throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "NamedTableReference"));
		}
		NamedTableReference namedTableRef = (NamedTableReference)node;
		try
		{
			writer.writeStartObject();
			writeNodeType(namedTableRef, writer);
			writeSchemaObject(namedTableRef.getSchemaObject(), writer, serializerProvider);
			writeTableHints(namedTableRef.getTableHints(), writer, serializerProvider);
			// The parent's properties go into the same object, so this call must stay before
			// writeEndObject.
			super.writeProperties(namedTableRef, writer, serializerProvider);
			writer.writeEndObject();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private void writeSchemaObject(SchemaObjectName schemaObject, JsonGenerator writer, SerializerProvider serializerProvider) {
		// A null schema object leaves out the whole property, so when the JSON is read back the
		// setter is never called and the node keeps whatever default it starts with.
		if (schemaObject == null) {
			return;
		}
		SerializerUtils.writePropertyName(writer, "SchemaObject");
		JsonDomFactory.getInstance().executeJsonSerializer(schemaObject, writer, serializerProvider);
	}

	private void writeTableHints(List<TableHint> tableHints, JsonGenerator writer, SerializerProvider serializerProvider) {
		// Null and empty hint lists both write nothing, so after a round trip each one comes back
		// as whatever list a new node holds.
		if (tableHints == null || tableHints.size() == 0) return;
		SerializerUtils.writePropertyName(writer, "TableHints");
		try
		{
			writer.writeStartArray();
			for (TableHint tableHint : tableHints)
			{
				// Each hint is written by its own serializer from the factory, in list order.
				JsonDomFactory.getInstance().executeJsonSerializer(tableHint, writer, serializerProvider);
			}
			writer.writeEndArray();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
