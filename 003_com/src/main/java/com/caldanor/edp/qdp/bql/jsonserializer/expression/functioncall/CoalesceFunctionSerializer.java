/*
 * Writes a CoalesceFunction as a JSON object: a type check, then the node type, then the
 * function-call properties that FunctionCallSerializer writes.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CoalesceFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class CoalesceFunctionSerializer extends FunctionCallSerializer<CoalesceFunction>{

    /**
     * One shared serializer, built lazily by getInstance.
     */
    private static CoalesceFunctionSerializer coalesceFunctionSerializer = null;
    private CoalesceFunctionSerializer() {
    }
    public static CoalesceFunctionSerializer getInstance() {
        if (coalesceFunctionSerializer == null) {
            coalesceFunctionSerializer = new CoalesceFunctionSerializer();
        }
        return coalesceFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider){
        // A node of any other type is refused with a localized error whose template is formatted
        // with the name CoalesceFunction.
        if(!(node instanceof CoalesceFunction)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                , "CoalesceFunction"));
        }
        CoalesceFunction coalesceFunction = (CoalesceFunction)node;
        try {
            writer.writeStartObject();
            super.writeNodeType(coalesceFunction,writer);
            // CoalesceFunction defines no fields of its own here, so the base class writes all
            // remaining properties before the object is closed.
            super.writeProperties(coalesceFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator IOExceptions are rethrown as unchecked RuntimeExceptions, keeping the base
            // method's signature.
            throw new RuntimeException(e);
        }
    }
}
