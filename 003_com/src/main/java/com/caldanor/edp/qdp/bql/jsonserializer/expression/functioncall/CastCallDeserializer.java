/*
 * Rebuilds a CastCall from JSON, reading only its DataType and Parameter properties. Unlike the
 * Abs, Avg and Coalesce readers, it does not delegate to FunctionCallDeserializer, so any other
 * name throws, even one the base reader would accept.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CastCall;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

public class CastCallDeserializer extends FunctionCallDeserializer<CastCall>{

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static CastCallDeserializer castCallDeserializer = null;

    private CastCallDeserializer() {
    }

    public static CastCallDeserializer getInstance() {
        if (castCallDeserializer == null) {
            castCallDeserializer = new CastCallDeserializer();
        }
        return castCallDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext){
        CastCall castCall = new CastCall();
        // The parser must start on a field name; the loop ends at the first other token, returning
        // whatever has been set so far.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader,castCall, deserializationContext);
        }
        return castCall;
    }

    private void readProperty(JsonParser reader, CastCall castCall, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        // Dispatch is by name, so DataType and Parameter may arrive in either order, and a
        // repeated name overwrites the earlier value.
        switch (propertyName){
            case "DataType":
                // JsonDomFactory reads the nested node and the result is cast, so a node of the
                // wrong type fails with ClassCastException.
                castCall.setDataType((DataTypeReference)JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            case "Parameter":
                castCall.setParameter((ScalarExpression)JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            default:
                // The localized error names CastCall and the property that was not recognised.
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                    ,"CastCall", propertyName));
        }
    }
}
