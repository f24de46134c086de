/*
 * Rebuilds a FromClause node from JSON by reading its properties one field name at a time.
 * jsonDeserialize loops while the parser is on a FIELD_NAME token, and readProperty dispatches on
 * each name. Every object in the TableReferences array goes to JsonDomFactory, which picks the
 * deserializer for that element's concrete table-reference type. Only TableReferences is accepted;
 * any other property name stops deserialization with a localized RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public class FromClauseDeserializer extends AbstractJsonDeserializer<FromClause>
{
	///#region 单例
	public static FromClauseDeserializer getInstance()
	{
		if (fromClauseDeserializer == null)
		{
			fromClauseDeserializer = new FromClauseDeserializer();
		}
		return fromClauseDeserializer;
	}

	private static FromClauseDeserializer fromClauseDeserializer;

	private FromClauseDeserializer() {
		
	}
	///#endregion

	@Override
	public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext)
	{

		FromClause fromClause = new FromClause();
		// The loop ends at the first token that is not a field name, such as the object's closing
		// brace, so the parser must already sit on the first field name (or the end) when this is
		// called.
		while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
			readProperty(reader, fromClause, deserializationContext);
		}
		return fromClause;
	}

	private void readProperty(JsonParser reader, FromClause fromClause, DeserializationContext deserializationContext) {

		// Each call must move the parser past the name and its value; otherwise the FIELD_NAME
		// loop in jsonDeserialize would never end.
		String propertyName = SerializerUtils.readPropertyName(reader);
		switch (propertyName) {
		case "TableReferences":
			// Elements are added to the list the FromClause already holds rather than replacing
			// it, so a repeated TableReferences property appends to the earlier entries.
			readTableReferences(fromClause.getTableReferences(), reader, deserializationContext);
			break;
		default:
			// An unknown property is fatal: the message template comes from the localizer bean and
			// is filled with "FromClause" and the offending name.
			IResourceLocalizer iResLocalizer =  BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
			throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "FromClause", propertyName));
		}
	}

	private void readTableReferences(List<TableReference> tableReferences, JsonParser reader, DeserializationContext deserializationContext) {

		SerializerUtils.readArrayStart(reader);
		// Reads elements only while each one starts with '{'; an empty array adds nothing and goes
		// straight to readArrayEnd.
		while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
			TableReference tableReference = (TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
			tableReferences.add(tableReference);
		}
		SerializerUtils.readArrayEnd(reader);
	}
}
