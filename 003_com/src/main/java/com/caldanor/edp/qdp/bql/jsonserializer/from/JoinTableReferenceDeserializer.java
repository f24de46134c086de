/*
 * Shared base for the deserializers of join nodes. A subclass handles its own property names and
 * passes any other name to readPropertyValue. That method reads the two join operands through
 * JsonDomFactory and sets them on the JoinTableReference, and it rejects every other name, so it
 * ends the chain of property handlers.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.from.JoinTableReference;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public abstract class JoinTableReferenceDeserializer<T> extends AbstractJsonDeserializer<T>
{
	///#region 反序列化
	protected void readPropertyValue(JsonParser reader, String propertyName, JoinTableReference joinTableRef, DeserializationContext deserializationContext) {
		// The subclass has already read the property name, so the parser is on the property's
		// value when this switch runs.
		switch (propertyName)
		{
		case "FirstTableReference":
			// The value must deserialize to a TableReference or the cast fails; because an operand
			// can itself be a join, nested joins recurse through the factory.
			joinTableRef.setFirstTableReference((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
			break;
		case "SecondTableReference":
			joinTableRef.setSecondTableReference((TableReference) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
			break;
		default:
			IResourceLocalizer iResLocalizer =  BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
			// The error uses the runtime class's simple name, for example "QualifiedJoin", because
			// this base serves more than one join subclass.
			throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), joinTableRef.getClass().getSimpleName(), propertyName));
		}
	}
	///#endregion
}
