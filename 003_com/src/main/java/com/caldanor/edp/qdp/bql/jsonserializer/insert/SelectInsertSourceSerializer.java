/*
 * Writes a SelectInsertSource node as a JSON object: the node-type entry and, if a query is set, a
 * Select property. The value of Select is written by whatever serializer JsonDomFactory picks for
 * that query. This is the shape SelectInsertSourceDeserializer reads, and Select is the only
 * property it accepts.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.insert;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.insert.SelectInsertSource;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class SelectInsertSourceSerializer extends AbstractJsonSerializer<SelectInsertSource> {
    private static SelectInsertSourceSerializer selectInsertSourceSerializer = null;

    private SelectInsertSourceSerializer()
    {
    }

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static SelectInsertSourceSerializer getInstance() {
        if (selectInsertSourceSerializer == null) {
            selectInsertSourceSerializer = new SelectInsertSourceSerializer();
        }
        return selectInsertSourceSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejects nodes of any other type with a localized error before the cast below.
        if (!(node instanceof SelectInsertSource)) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), "SelectInsertSource"));
        }
        SelectInsertSource selectInsertSource = (SelectInsertSource)node;

        try {
            writer.writeStartObject();
            super.writeNodeType(selectInsertSource, writer);

            writeSelect(selectInsertSource.getSelect(), writer, serializerProvider);

            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeSelect(QueryExpression queryExpression, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null query leaves out the Select property entirely, so reading the result back leaves
        // the select unset instead of failing.
        if (queryExpression == null) {return;}

        SerializerUtils.writePropertyName(writer, "Select");

        // The property name has to be written first so that the nested query object becomes its
        // value inside the enclosing object.
        JsonDomFactory.getInstance().executeJsonSerializer(queryExpression, writer, serializerProvider);
    }
}
