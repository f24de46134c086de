/*
 * Rebuilds a QualifiedJoin from JSON. readProperty handles SearchCondition, QualifiedJoinType and
 * JoinHint itself and passes other names to JoinTableReferenceDeserializer. The two enums are read
 * through SerializerUtils.readEnum, each with a fallback constant, and the search condition is
 * built by JsonDomFactory. Properties are matched by name, so their order in the JSON does not
 * matter.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.JoinHint;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoin;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoinType;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class QualifiedJoinDeserializer extends JoinTableReferenceDeserializer<QualifiedJoin>
{
	///#region 单例
	public static QualifiedJoinDeserializer getInstance()
	{
		if (qualifiedJoinDeserializer == null)
		{
			qualifiedJoinDeserializer = new QualifiedJoinDeserializer();
		}
		return qualifiedJoinDeserializer;
	}

	private static QualifiedJoinDeserializer qualifiedJoinDeserializer;

	private QualifiedJoinDeserializer() {
		
	}
	///#endregion

	@Override
	public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext)
	{
		QualifiedJoin qualifiedJoin = new QualifiedJoin();
		// Each pass reads one property; the loop ends at the first token that is not a field name.
		while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
			readProperty(reader, qualifiedJoin, deserializationContext);
		}
		return qualifiedJoin;
	}

	private void readProperty(JsonParser reader, QualifiedJoin qualifiedJoin, DeserializationContext deserializationContext) {

		String propertyName = SerializerUtils.readPropertyName(reader);
		switch (propertyName) {
		case "SearchCondition":
			// The condition must deserialize to a BooleanExpression, or the cast throws.
			qualifiedJoin.setSearchCondition((BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
			break;
		case "QualifiedJoinType":
			// readEnum gets the enum class, its values and Inner as the fallback; the serializer
			// writes the constant's toString(), and readEnum maps that text back to a constant.
			qualifiedJoin.setQualifiedJoinType(SerializerUtils.readEnum(reader, QualifiedJoinType.class, QualifiedJoinType.values(), QualifiedJoinType.Inner));
			break;
		case "JoinHint":
			// Same pattern as the join type, with None as the JoinHint fallback.
			qualifiedJoin.setJoinHint(SerializerUtils.readEnum(reader, JoinHint.class, JoinHint.values(), JoinHint.None));
			break;
		default:
			// FirstTableReference / SecondTableReference are read by the base class, which rejects unknown properties
			super.readPropertyValue(reader, propertyName, qualifiedJoin, deserializationContext);
			break;
		}
	}
}
