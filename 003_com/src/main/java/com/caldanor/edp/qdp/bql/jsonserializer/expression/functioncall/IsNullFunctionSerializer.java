/*
 * Writes an IsNullFunction node as a JSON object. After a type check it opens the object, writes
 * the node-type marker, delegates the function name, parameters, over clause and function type to
 * FunctionCallSerializer, and then closes the object. One instance is created lazily by
 * getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class IsNullFunctionSerializer extends FunctionCallSerializer<IsNullFunction>{
    private static IsNullFunctionSerializer isNullFunctionSerializer;

    private IsNullFunctionSerializer() {

    }

    public static IsNullFunctionSerializer getInstance() {
        if (isNullFunctionSerializer == null)
            isNullFunctionSerializer = new IsNullFunctionSerializer();

        return isNullFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        if (!(node instanceof IsNullFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(
                    String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                            "IsNullFunction"));
        }
        IsNullFunction isNullFunction = (IsNullFunction) node;
        try {
            jsonGenerator.writeStartObject();
            // The node type is written before the shared properties, so it comes first inside the
            // object.
            super.writeNodeType(isNullFunction, jsonGenerator);
            super.writeProperties(isNullFunction, jsonGenerator, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (IOException ex) {
            // An IOException from the generator becomes an unchecked RuntimeException, so callers
            // need no throws clause.
            throw new RuntimeException(ex);
        }
    }
}
