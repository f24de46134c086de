/*
 * Writes a YearFunction node as one JSON object. getInstance returns a single instance that it
 * creates on first use. jsonSerialize checks the node type, then uses the base
 * FunctionCallSerializer to write the type entry and then the properties inside one object.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class YearFunctionSerializer extends FunctionCallSerializer<YearFunction> {

    private static YearFunctionSerializer yearFunctionSerializer;

    private YearFunctionSerializer() {
    }

    public static YearFunctionSerializer getInstance() {
        if (yearFunctionSerializer == null) {
            yearFunctionSerializer = new YearFunctionSerializer();
        }
        return yearFunctionSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A mismatched node type throws before any output is produced; the localized message gets
        // "YearFunction" as its format argument.
        if (!(node instanceof YearFunction)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"YearFunction"));
        }
        YearFunction yearFunction = (YearFunction) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(yearFunction, writer);
            super.writeProperties(yearFunction, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Checked I/O errors from the generator are rethrown as RuntimeException.
            throw new RuntimeException(e);
        }

    }
}
