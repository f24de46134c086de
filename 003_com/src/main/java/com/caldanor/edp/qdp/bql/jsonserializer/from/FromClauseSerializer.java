/*
 * Writes a FromClause as one JSON object: the opening brace, the base class's node-type marker,
 * the TableReferences array, then the closing brace. Each table reference is passed to
 * JsonDomFactory, which picks the serializer for that element's concrete type, so joins and
 * derived tables nested in the FROM clause are written recursively. Generator IOExceptions are
 * wrapped in RuntimeException. The output matches what FromClauseDeserializer reads back.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class FromClauseSerializer extends AbstractJsonSerializer<FromClause>
{
	///#region 单例
	public static FromClauseSerializer getInstance()
	{
		if (fromClauseSerializer == null)
		{
			fromClauseSerializer = new FromClauseSerializer();
		}
		return fromClauseSerializer;
	}

	private static FromClauseSerializer fromClauseSerializer;

	private FromClauseSerializer() {
		
	}
	///#endregion

	@Override
	public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider)
	{
		// Rejects any node that is not a FromClause with a localized error naming the expected
		// type, before any JSON is written.
		if (!(node instanceof FromClause))
		{
			IResourceLocalizer iResLocalizer =  BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
			throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "FromClause"));
		}
		FromClause fromClause = (FromClause)node;
		try
		{
			writer.writeStartObject();
			// The type marker is written immediately after the opening brace, ahead of every
			// property.
			super.writeNodeType(fromClause,writer);
			writeTableReferences(fromClause.getTableReferences(), writer, serializerProvider);
			writer.writeEndObject();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private void writeTableReferences(List<TableReference> tableReferences, JsonGenerator writer, SerializerProvider serializerProvider) {
		// A null or empty list writes no property at all, so the object holds only the type
		// marker; reading it back adds nothing to the node's list.
		if (tableReferences == null || tableReferences.size() == 0) return;
		SerializerUtils.writePropertyName(writer, "TableReferences");
		try
		{
			writer.writeStartArray();
			// Elements are written in list order, and the deserializer appends them in the same
			// order, so the order survives a round trip.
			for (TableReference tableReference : tableReferences)
			{
				JsonDomFactory.getInstance().executeJsonSerializer(tableReference, writer, serializerProvider);
			}
			writer.writeEndArray();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
}
