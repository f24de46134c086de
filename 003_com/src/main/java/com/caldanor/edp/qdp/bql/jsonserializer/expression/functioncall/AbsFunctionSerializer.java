/*
 * Writes an AbsFunction as a JSON object holding its node type followed by the function-call
 * properties that FunctionCallSerializer writes.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AbsFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class AbsFunctionSerializer extends FunctionCallSerializer<AbsFunction>{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AbsFunctionSerializer absFunctionSerializer = null;
    private AbsFunctionSerializer() {
    }
    public static AbsFunctionSerializer getInstance() {
        if (absFunctionSerializer == null) {
            absFunctionSerializer = new AbsFunctionSerializer();
        }
        return absFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider){
        // A node of any other type stops serialization with a localized error naming AbsFunction
        // as the expected type.
        if(!(node instanceof AbsFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                , "AbsFunction"));
        }
        AbsFunction absFunction = (AbsFunction)node;
        try {
            writer.writeStartObject();
            super.writeNodeType(absFunction,writer);
            // AbsFunction has no fields of its own, so the base class properties are all that
            // follow the node type.
            super.writeProperties(absFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator IOExceptions become unchecked, so the override keeps the base signature.
            throw new RuntimeException(e);
        }
    }
}
