/*
 * Writes an UpdateStatement as one JSON object: the node type, then Target, SetClauses, FromClause
 * and WhereClause in that order. Single nodes are delegated to the JsonDomFactory. The set clauses
 * go into a JSON array with one element per clause, and the factory writes each element as well.
 * Absent members are omitted, so the deserializer's field-name loop never sees them.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.update;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.update.SetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.util.List;

public class UpdateStatementSerializer extends AbstractJsonSerializer<UpdateStatement> {
    /**
     * Lazily created shared instance. The constructor is private, which leaves getInstance as the
     * only source.
     */
    private static UpdateStatementSerializer updateStatementSerializer;

    private UpdateStatementSerializer(){}

    public static UpdateStatementSerializer getInstance(){
        if(updateStatementSerializer == null)
            updateStatementSerializer = new UpdateStatementSerializer();
        return updateStatementSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejects any other node before the cast, with a localized message naming UpdateStatement.
        if(!(node instanceof UpdateStatement)){
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                    "pfcommon",
                    ""),
                    "UpdateStatement"));
        }

        UpdateStatement updateStatement = (UpdateStatement)node;

        try {
            writer.writeStartObject();
            // Written straight after the object opens, before any member property.
            super.writeNodeType(updateStatement, writer);
            writeTarget(updateStatement.getTarget(), writer, serializerProvider);
            // This order only fixes the output; the deserializer accepts these properties in any
            // order.
            writeSetClauses(updateStatement.getSetClauses(), writer, serializerProvider);
            writeFromClause(updateStatement.getFromClause(), writer, serializerProvider);
            writeWhereClause(updateStatement.getWhereClause(), writer, serializerProvider);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeTarget(TableReference tableReference, JsonGenerator writer, SerializerProvider serializerProvider){
        if(tableReference == null)
            return;

        SerializerUtils.writePropertyName(writer, "Target");
        JsonDomFactory.getInstance().executeJsonSerializer(tableReference, writer, serializerProvider);
    }

    private void writeSetClauses(List<SetClause> setClauses, JsonGenerator writer, SerializerProvider serializerProvider){
        // A null list and an empty list both produce no SetClauses property. On reading back, the
        // statement therefore keeps whatever list it starts with.
        if(setClauses == null || setClauses.size() == 0)
            return;

        SerializerUtils.writePropertyName(writer, "SetClauses");

        try {
            writer.writeStartArray();
            // With two clauses the output is "SetClauses":[{...},{...}], with array elements in
            // list order.
            for(SetClause setClause : setClauses){
                JsonDomFactory.getInstance().executeJsonSerializer(setClause, writer, serializerProvider);
            }
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Omits FromClause when there is none, so the reader never calls setFromClause for that
     * statement.
     */
    private void writeFromClause(FromClause fromClause, JsonGenerator writer, SerializerProvider serializerProvider){
        if(fromClause == null)
            return;

        SerializerUtils.writePropertyName(writer, "FromClause");
        JsonDomFactory.getInstance().executeJsonSerializer(fromClause, writer, serializerProvider);
    }

    /**
     * Same for WhereClause: no clause means no property.
     */
    private void writeWhereClause(WhereClause whereClause, JsonGenerator writer, SerializerProvider serializerProvider){
        if(whereClause == null)
            return;

        SerializerUtils.writePropertyName(writer, "WhereClause");
        JsonDomFactory.getInstance().executeJsonSerializer(whereClause, writer, serializerProvider);
    }
}
