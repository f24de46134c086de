/*
 * Writes a MonthFunction as one JSON object: after a type check, the base class writes the node
 * type and properties between the object's start and end.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class MonthFunctionSerializer extends FunctionCallSerializer {

    /**
     * Created on the first getInstance call and shared by all callers after that.
     */
    private static MonthFunctionSerializer monthFunctionSerializer;

    private MonthFunctionSerializer() {
    }

    public static MonthFunctionSerializer getInstance() {
        if (monthFunctionSerializer == null) {
            monthFunctionSerializer = new MonthFunctionSerializer();
        }
        return monthFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other node type fails before the cast below, with a localized message from the
        // IResourceLocalizer bean formatted with the expected class name.
        if (!(node instanceof MonthFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "MonthFunction"));
        }

        MonthFunction monthFunction = (MonthFunction)node;
        try {
            writer.writeStartObject();
            // The node type goes in ahead of the properties.
            super.writeNodeType(monthFunction, writer);
            super.writeProperties(monthFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator IOExceptions are rethrown wrapped in an unchecked RuntimeException that
            // keeps the original as its cause.
            throw new RuntimeException(e);
        }
    }

}
