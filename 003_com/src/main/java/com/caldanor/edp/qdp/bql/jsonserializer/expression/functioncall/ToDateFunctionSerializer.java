/*
 * Serializes a ToDateFunction node to one JSON object. getInstance creates the shared instance on
 * its first call and returns it on later calls. The node-type entry is written before the property
 * entries, and both are written by the base FunctionCallSerializer between the object's start and
 * end.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ToDateFunctionSerializer extends FunctionCallSerializer<ToDateFunction> {

    private static ToDateFunctionSerializer toDateFunctionSerializer;

    private ToDateFunctionSerializer() {
    }

    public static ToDateFunctionSerializer getInstance() {
        if (toDateFunctionSerializer == null) {
            toDateFunctionSerializer = new ToDateFunctionSerializer();
        }
        return toDateFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Nodes of other types are refused with a RuntimeException whose localized text names
        // ToDateFunction. The localizer bean is looked up only on this path.
        if (!(node instanceof ToDateFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"ToDateFunction"));
        }
        ToDateFunction toDateFunction = (ToDateFunction) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(toDateFunction, writer);
            super.writeProperties(toDateFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator I/O failures are turned into unchecked exceptions.
            throw new RuntimeException(e);
        }

    }
}
