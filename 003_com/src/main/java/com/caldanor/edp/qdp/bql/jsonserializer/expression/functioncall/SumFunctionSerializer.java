/*
 * Writes a SumFunction node as one JSON object. getInstance creates the single instance on its
 * first call and returns the same one after that. Between the start and end of the object, the
 * base FunctionCallSerializer writes the node-type entry and then the property entries.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SumFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SumFunctionSerializer extends FunctionCallSerializer<SumFunction> {
    private static SumFunctionSerializer sumFunctionSerializer;

    private SumFunctionSerializer() {
    }

    public static SumFunctionSerializer getInstance() {
        if (sumFunctionSerializer == null) {
            sumFunctionSerializer = new SumFunctionSerializer();
        }
        return sumFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node of any other type raises a RuntimeException with a localized message that names
        // SumFunction, before the writer is touched.
        if (!(node instanceof SumFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"SumFunction"));
        }
        SumFunction sumFunction = (SumFunction) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(sumFunction, writer);
            super.writeProperties(sumFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator I/O failures are rethrown unchecked, so the method declares no checked
            // exception to its callers.
            throw new RuntimeException(e);
        }


    }
}
