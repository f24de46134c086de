/*
 * Writes a QueryDerivedTable node as one JSON object. After a type check it emits the node type,
 * then the nested query under "QueryExpression", then the alias through the
 * TableReferenceWithAliasSerializer base. The nested query and the alias are handed to
 * JsonDomFactory, which picks the serializer for each node, so this class only fixes the field
 * order. Callers get the instance from getInstance, which builds one shared object on first call.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class QueryDerivedTableSerializer extends TableReferenceWithAliasSerializer<QueryDerivedTable> {
    private QueryDerivedTableSerializer() {
    }

    private static QueryDerivedTableSerializer queryDerivedTableSerializer;

    public static QueryDerivedTableSerializer getInstance(){
        if(queryDerivedTableSerializer == null){
            queryDerivedTableSerializer = new QueryDerivedTableSerializer();
        }

        return queryDerivedTableSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // The type is checked before the cast so that a wrong node produces a localized error
        // naming QueryDerivedTable instead of a ClassCastException.
        if(!(node instanceof QueryDerivedTable)){
            IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"QueryDerivedTable"));
        }

        QueryDerivedTable queryDerivedTable = (QueryDerivedTable)node;
        try{
            writer.writeStartObject();
            super.writeNodeType(queryDerivedTable,writer);
            writeQueryExpression(queryDerivedTable.getQueryExpression(),writer,serializerProvider);
            // Alias is written last, after QueryExpression, and has to come before writeEndObject
            // closes the object.
            super.writeProperties(queryDerivedTable,writer,serializerProvider);
            writer.writeEndObject();
        }catch (IOException e){
            throw new RuntimeException(e);
        }
    }

    private void writeQueryExpression(QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null query writes no QueryExpression field at all, rather than a JSON null.
        if (queryExpression == null) {
            return;
        }

        SerializerUtils.writePropertyName(writer, "QueryExpression");
        JsonDomFactory.getInstance().executeJsonSerializer(queryExpression, writer, serializerProvider);
    }
}
