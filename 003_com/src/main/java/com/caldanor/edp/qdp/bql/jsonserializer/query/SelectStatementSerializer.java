/*
 * Writes a SelectStatement as a JSON object with its node type and, when present, a
 * QueryExpression property whose value JsonDomFactory writes for the nested query. A null query
 * expression leaves just the node type in the object. SelectStatementDeserializer reads such an
 * object back as a statement with no expression set. Nodes of another class are refused with a
 * localized error before anything is written.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.query;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SelectStatementSerializer extends AbstractJsonSerializer<SelectStatement> {

    /**
     * Lazily created shared instance.
     */
    private static SelectStatementSerializer selectStatementSerializer;

    private SelectStatementSerializer() {

    }

    public static SelectStatementSerializer getInstance() {
        if (selectStatementSerializer == null) {
            selectStatementSerializer = new SelectStatementSerializer();
        }
        return selectStatementSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (!(node instanceof SelectStatement)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "SelectStatement"));
        }
        SelectStatement selectStatement = (SelectStatement) node;

        // writeStartObject and writeEndObject bracket the delegated write, so the nested query
        // appears as a value inside this object; IOExceptions are rethrown unchecked.
        try {
            writer.writeStartObject();
            super.writeNodeType(selectStatement, writer);
            writeQueryExpression(selectStatement.getQueryExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The property name is written only together with its value, since a name with no value after
     * it would leave the generator expecting one.
     */
    private void writeQueryExpression(QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (queryExpression == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "QueryExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(queryExpression, writer, serializerProvider);
    }

}
