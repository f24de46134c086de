/*
 * Writes a ConcatFunction node as one JSON object holding its node type followed by the properties
 * the base serializer writes; any other input is rejected with a localized error.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ConcatFunctionSerializer extends FunctionCallSerializer
{
	private static ConcatFunctionSerializer concatFunctionSerialiazer;

	private ConcatFunctionSerializer()
	{
	}

	/**
	 * Lazily builds the one shared instance; the constructor is private, so callers must come
	 * through here.
	 */
	public static ConcatFunctionSerializer getInstance()
	{
		if (concatFunctionSerialiazer == null)
		{
			concatFunctionSerialiazer = new ConcatFunctionSerializer();
		}
		return concatFunctionSerialiazer;
	}

	@Override
	public void jsonSerialize(ISerializer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
	{
		// A null value also fails this test and takes the error path; the localizer bean is looked
		// up only when the type does not match.
		if (!(value instanceof ConcatFunction))
		{
			IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
			throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"ConcatFunction"));

		}

		ConcatFunction concatFunction = (ConcatFunction) value;
		try
		{
			jsonGenerator.writeStartObject();
			super.writeNodeType(concatFunction, jsonGenerator);
			super.writeProperties(concatFunction, jsonGenerator,serializerProvider);

			jsonGenerator.writeEndObject();
		}
		catch (IOException e)
		{
			// Wraps the generator's IOException in an unchecked exception, so the method needs no
			// throws clause.
			throw new RuntimeException(e);
		}
	}
}
