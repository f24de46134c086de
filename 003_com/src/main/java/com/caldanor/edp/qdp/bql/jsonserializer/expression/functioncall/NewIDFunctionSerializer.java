/*
 * Serializes a NewIDFunction node into a JSON object, refusing any other node type and leaving the
 * node type and property output to the function-call base class.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class NewIDFunctionSerializer extends FunctionCallSerializer {

    /**
     * Single shared instance, built the first time getInstance is called.
     */
    private static NewIDFunctionSerializer newIDFunctionSerializer;

    private NewIDFunctionSerializer() {
    }

    public static NewIDFunctionSerializer getInstance() {
        if (newIDFunctionSerializer == null) {
            newIDFunctionSerializer = new NewIDFunctionSerializer();
        }
        return newIDFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Checked before the cast so a wrong node fails with a localized message instead of a
        // ClassCastException; the class name is passed to String.format as its argument.
        if (!(node instanceof NewIDFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "NewIDFunction"));
        }

        NewIDFunction newIDFunction = (NewIDFunction)node;
        try {
            writer.writeStartObject();
            // Written right after the object opens and before the properties.
            super.writeNodeType(newIDFunction, writer);
            super.writeProperties(newIDFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Any write failure from the generator surfaces as an unchecked RuntimeException
            // wrapping the IOException.
            throw new RuntimeException(e);
        }
    }

}
