/*
 * Writes a CastCall as a JSON object holding its node type, its target DataType and its Parameter
 * expression. Each child is written through JsonDomFactory, which picks that child's serializer.
 * super.writeProperties is not called, so nothing else appears, which matches
 * CastCallDeserializer, the reader that accepts only these two names.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CastCall;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class CastCallSerializer extends FunctionCallSerializer<CastCall>{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static CastCallSerializer castCallSerializer = null;
    private CastCallSerializer() {
    }
    public static CastCallSerializer getInstance() {
        if (castCallSerializer == null) {
            castCallSerializer = new CastCallSerializer();
        }
        return castCallSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider){
        // Any node other than a CastCall raises a localized error naming CastCall as the expected
        // type.
        if(!(node instanceof CastCall)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                , "CastCall"));
        }
        CastCall castCall = (CastCall)node;
        try {
            writer.writeStartObject();
            super.writeNodeType(castCall,writer);
            // DataType is written before Parameter; the reader dispatches by name, so this order
            // is not required for reading back.
            writeDataType(castCall.getDataType(),writer,serializerProvider);
            writeParameter(castCall.getParameter(),writer,serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Wraps generator IOExceptions so the override needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    private void writeDataType(DataTypeReference dataType, JsonGenerator writer, SerializerProvider serializerProvider){
        // A null data type is omitted completely, with no name and no null value.
        if(dataType == null){
            return;
        }
        SerializerUtils.writePropertyName(writer,"DataType");
        JsonDomFactory.getInstance().executeJsonSerializer(dataType, writer, serializerProvider);
    }

    private void writeParameter(ScalarExpression parameter, JsonGenerator writer, SerializerProvider serializerProvider){
        // A null parameter is likewise left out; the deserializer then leaves the CastCall's
        // parameter unset.
        if(parameter == null){
            return;
        }
        SerializerUtils.writePropertyName(writer,"Parameter");
        JsonDomFactory.getInstance().executeJsonSerializer(parameter, writer, serializerProvider);
    }

}
