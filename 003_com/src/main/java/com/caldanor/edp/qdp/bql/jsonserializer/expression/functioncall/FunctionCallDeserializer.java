/*
 * Shared reading logic for function-call nodes of the query DOM: each concrete deserializer loops
 * over field names and passes every name here, and readPropertyValue routes the value to the
 * matching part of the FunctionCall. Nested values, such as the function name identifier, each
 * parameter and the over clause, go back through the JsonDomFactory singleton, which picks the
 * deserializer for that nested object, so the tree is read recursively. Parameters are appended to
 * the list returned by getParameters rather than set as a new list.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionCall;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.List;

public abstract class FunctionCallDeserializer<T> extends AbstractJsonDeserializer<T> {
    /**
     * The caller's loop stops at the first token that is not a FIELD_NAME, so each branch has to
     * move the reader past the whole value it reads.
     */
    protected void readPropertyValue(JsonParser reader, String propertyName, FunctionCall functionCall,  DeserializationContext deserializationContext){
        switch (propertyName) {
            case "FunctionName":
                functionCall.setFunctionName((Identifier) JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            case "Parameters":
                readParameters(functionCall.getParameters(),reader,deserializationContext);
                break;
            case "OverClause":
                functionCall.setOverClause((OverClause) JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext));
                break;
            case "FunctionType":
                // Reads the enum value with FunctionType.AVG passed as the fallback, consuming the
                // value token.
                SerializerUtils.<FunctionType>readEnum(reader, FunctionType.class, FunctionType.values(), FunctionType.AVG);
                break;
            // Any other property name fails the whole read. The localized message format is filled
            // with the node's simple class name and the property name, so an unexpected "Alias"
            // key on a MaxFunction yields a message naming MaxFunction and Alias.
            default:
                IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(
                        String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_FOUND_PROPERTY_IN_NODE_4035", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),
                                functionCall.getClass().getSimpleName(), propertyName));
        }
    }

    /**
     * Reads an array of parameter objects. After the opening bracket, each START_OBJECT is
     * deserialized through the factory and added in order. The loop stops at the first token that
     * is not an object start, which readArrayEnd then handles, so an empty array adds nothing.
     */
    private void readParameters(List<ScalarExpression> parameters, JsonParser reader, DeserializationContext deserializationContext){
        SerializerUtils.readArrayStart(reader);
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            ScalarExpression parameter= (ScalarExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader,deserializationContext);
            parameters.add(parameter);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
