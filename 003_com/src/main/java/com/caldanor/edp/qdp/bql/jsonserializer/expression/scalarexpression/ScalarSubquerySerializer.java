/*
 * Writes a ScalarSubquery as a JSON object with its node type and, when present, its query under
 * "QueryExpression". jsonSerialize rejects other node types and writes the type marker through the
 * superclass. writeQueryExpression then delegates the nested query to JsonDomFactory, which
 * chooses the serializer for the query's type. The property name written here is the one
 * ScalarSubqueryDeserializer accepts.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class ScalarSubquerySerializer extends AbstractJsonSerializer<ScalarSubquery> {
    /**
     * Created by getInstance on first use and reused for every later call.
     */
    private static ScalarSubquerySerializer scalarSubquerySerializer;

    private ScalarSubquerySerializer() {
    }

    public static ScalarSubquerySerializer getInstance() {
        if (scalarSubquerySerializer == null) {
            scalarSubquerySerializer = new ScalarSubquerySerializer();
        }
        return scalarSubquerySerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The type check runs before writeStartObject, so a wrong node leaves no partial object in
        // the output.
        if (!(node instanceof ScalarSubquery)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            String exceptionMessage = iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(exceptionMessage, "ScalarSubquery"));
        }

        ScalarSubquery subquery = (ScalarSubquery) node;

        // An IOException is printed and rethrown unchecked, so the caller sees the failure.
        try {
            writer.writeStartObject();
            //写入节点类型
            super.writeNodeType(subquery, writer);
            //写入 QueryExpression查询表达式
            writeQueryExpression(subquery.getQueryExpression(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    //查询表达式序列化
    private void writeQueryExpression(QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A subquery with no query is written as an object holding only the node type;
        // ScalarSubqueryDeserializer reads that back as a subquery whose query expression was
        // never set, so the round trip keeps the null.
        if (queryExpression == null)
            return;
        SerializerUtils.writePropertyName(writer, "QueryExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(queryExpression, writer, serializerProvider);
    }
}
