/*
 * Writes a SubStringFunction query node as a single JSON object, using one shared instance
 * obtained through getInstance. jsonSerialize first checks the node's runtime type, then opens the
 * object, lets the base FunctionCallSerializer write the node type and then the properties, and
 * closes the object.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SubStringFunctionSerializer extends FunctionCallSerializer<SubStringFunction> {

    /**
     * Set on the first getInstance call; because the constructor is private, that method is the
     * only way to get an instance.
     */
    private static SubStringFunctionSerializer subStringFunctionSerializer;

    private SubStringFunctionSerializer() {
    }

    public static SubStringFunctionSerializer getInstance() {
        if (subStringFunctionSerializer == null) {
            subStringFunctionSerializer = new SubStringFunctionSerializer();
        }
        return subStringFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Any other node type stops serialization before anything is written; the message template
        // is fetched by key from the localizer bean and gets "SubStringFunction" as its format
        // argument.
        if (!(node instanceof SubStringFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"SubStringFunction"));
        }
        SubStringFunction subStringFunction = (SubStringFunction) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(subStringFunction, writer);
            super.writeProperties(subStringFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
