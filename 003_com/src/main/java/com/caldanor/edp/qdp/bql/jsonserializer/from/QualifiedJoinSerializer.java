/*
 * Writes a QualifiedJoin as one JSON object: the type marker, both operands through
 * JoinTableReferenceSerializer, JoinHint and QualifiedJoinType as strings, then the
 * SearchCondition. None of these members is checked for null before it is written. Nested values
 * go through JsonDomFactory. Generator IOExceptions are wrapped in RuntimeException.
 * QualifiedJoinDeserializer reads the same names back in any order.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoin;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class QualifiedJoinSerializer extends JoinTableReferenceSerializer<QualifiedJoin>
{
	///#region 单例
	public static QualifiedJoinSerializer getInstance()
	{
		if (qualifiedJoinSerializer == null)
		{
			qualifiedJoinSerializer = new QualifiedJoinSerializer();
		}
		return qualifiedJoinSerializer;
	}

	private static QualifiedJoinSerializer qualifiedJoinSerializer;

	private QualifiedJoinSerializer() {
		
	}
	///#endregion

	@Override
	public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider)
	{
		// Rejects any node that is not a QualifiedJoin with a localized error, before writing
		// begins.
		if (!(node instanceof QualifiedJoin))
		{
			IResourceLocalizer iResLocalizer =  BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
			throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "QualifiedJoin"));
		}
		QualifiedJoin qualifiedJoin = (QualifiedJoin)node;
		try
		{
			writer.writeStartObject();
			super.writeNodeType(qualifiedJoin, writer);
			// The operands are written before the join's own properties, all inside this one
			// object.
			super.writeProperties(qualifiedJoin, writer, serializerProvider);
			// Both enums are stored as their toString() text, which QualifiedJoinDeserializer
			// turns back into constants with readEnum.
			SerializerUtils.writePropertyValue(writer, "JoinHint", qualifiedJoin.getJoinHint().toString());
			SerializerUtils.writePropertyValue(writer, "QualifiedJoinType", qualifiedJoin.getQualifiedJoinType().toString());
			// The condition property is written on every call, with no null or empty check.
			writeSearchCondition(qualifiedJoin.getSearchCondition(), writer, serializerProvider);
			writer.writeEndObject();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private void writeSearchCondition(BooleanExpression searchCondition, JsonGenerator writer, SerializerProvider serializerProvider) {
		// The property name is always emitted, and the factory then writes the expression through
		// the serializer for its concrete type.
		SerializerUtils.writePropertyName(writer, "SearchCondition");
		JsonDomFactory.getInstance().executeJsonSerializer(searchCondition, writer, serializerProvider);
	}
}
