/*
 * Writes a SimpleCaseExpression as one JSON object in a fixed key order: node type marker,
 * InputExpression, WhenClauses, then the inherited ElseExpression. Each nested expression or
 * clause is written through JsonDomFactory. Optional parts that are null or empty are left out
 * rather than written as null. The node type is checked before writing, and generator IOExceptions
 * are rethrown as RuntimeException.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class SimpleCaseExpressionSerializer extends CaseExpressionSerializer<SimpleCaseExpression> {

    private static SimpleCaseExpressionSerializer simpleCaseExpressionSerializer;
    private SimpleCaseExpressionSerializer(){}

    public static SimpleCaseExpressionSerializer getInstance(){
        if(simpleCaseExpressionSerializer ==null){
            simpleCaseExpressionSerializer = new SimpleCaseExpressionSerializer();
        }
        return simpleCaseExpressionSerializer;
    }
    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A node of any other type raises a localized RuntimeException naming SimpleCaseExpression
        // before the object is opened.
        if(!(node instanceof SimpleCaseExpression)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""), "SimpleCaseExpression"));
        }
        SimpleCaseExpression simpleCaseExpression = (SimpleCaseExpression) node;
        try {
            writer.writeStartObject();
            super.writeNodeType(simpleCaseExpression, writer);
            writeInputExpression(simpleCaseExpression.getInputExpression(),writer,serializerProvider);
            writeSimpleWhenClauses(simpleCaseExpression.getWhenClauses(), writer, serializerProvider);
            // Adds ElseExpression to the still-open object, so this call has to stay between
            // writeStartObject and writeEndObject.
            super.writeProperties(simpleCaseExpression,writer,serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeInputExpression(ScalarExpression expression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null input expression writes no InputExpression key. The deserializer then leaves the
        // input expression as constructed.
        if(expression == null)
            return;
        SerializerUtils.writePropertyName(writer,"InputExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(expression,writer,serializerProvider);
    }

    private void writeSimpleWhenClauses(List<SimpleWhenClause> whenClauses, JsonGenerator writer, SerializerProvider serializerProvider){
        // Null and empty lists are treated alike and produce no WhenClauses key. For example, a
        // case with zero clauses and an else branch writes only the node type and ElseExpression.
        if(whenClauses==null||whenClauses.size()==0)
            return;
        SerializerUtils.writePropertyName(writer,"WhenClauses");
        try {
            writer.writeStartArray();
            // The deserializer loops only while each array element starts a JSON object, so every
            // clause written here must come out as an object.
            for (SimpleWhenClause simpleWhenClause: whenClauses) {
                JsonDomFactory.getInstance().executeJsonSerializer(simpleWhenClause,writer,serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
