/*
 * Writes a SimpleWhenClause node as one JSON object. jsonSerialize first checks the node's type,
 * then writes the node type, the WhenExpression, and the ThenExpression inherited from
 * WhenClauseSerializer. Each nested expression is handed back to JsonDomFactory, which picks the
 * serializer for that child node, so the output nests recursively.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SimpleWhenClauseSerializer extends WhenClauseSerializer<SimpleWhenClause> {

    /**
     * Single shared instance, created on the first getInstance call and returned by every later
     * call.
     */
    private static SimpleWhenClauseSerializer simpleWhenClauseSerializer = null;

    private SimpleWhenClauseSerializer() {
    }

    public static SimpleWhenClauseSerializer getInstance() {
        if (simpleWhenClauseSerializer == null) {
            simpleWhenClauseSerializer = new SimpleWhenClauseSerializer();
        }
        return simpleWhenClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider){
        // Rejects any node that is not a SimpleWhenClause; the localized message template is
        // formatted with the expected type name.
        if(!(node instanceof SimpleWhenClause)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                , "SimpleWhenClause"));
        }
        SimpleWhenClause simpleWhenClause = (SimpleWhenClause)node;
        try {
            writer.writeStartObject();
            // Fields appear in this order: node type, WhenExpression, then ThenExpression from the
            // base class.
            super.writeNodeType(simpleWhenClause,writer);
            writeWhenExpression(simpleWhenClause.getWhenExpression(),writer,serializerProvider);
            super.writeProperties(simpleWhenClause, writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            // Generator IOExceptions are wrapped as unchecked, so the override needs no throws
            // clause.
            throw new RuntimeException(e);
        }

    }


    private void writeWhenExpression(ScalarExpression whenExpression, JsonGenerator writer, SerializerProvider serializerProvider){
        // The property name is written even when whenExpression is null, whereas the base class
        // leaves out a null ThenExpression entirely.
        SerializerUtils.writePropertyName(writer,"WhenExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(whenExpression, writer, serializerProvider);
    }


}
