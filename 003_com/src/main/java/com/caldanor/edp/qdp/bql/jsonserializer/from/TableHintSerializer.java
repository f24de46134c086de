/*
 * Writes a TableHint as a JSON object with its node type and HintKind. The kind is stored as the
 * string from toString, so TableHintDeserializer can map it back with readEnum. As in the sibling
 * serializers, the node type is checked before the cast and I/O failures become RuntimeException,
 * and getInstance hands out one lazily created instance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.from.TableHint;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;

public class TableHintSerializer extends AbstractJsonSerializer<TableHint> {
    private TableHintSerializer() {
    }

    private static TableHintSerializer tableHintSerializer;

    public static TableHintSerializer getInstance(){
        if(tableHintSerializer == null){
            tableHintSerializer = new TableHintSerializer();
        }

        return tableHintSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        // Rejecting other node types here gives a localized message naming TableHint rather than a
        // ClassCastException.
        if (!(node instanceof TableHint)) {
            IResourceLocalizer  iResLocalizer = BqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NODE_TYPE_NOT_MATCH_WHEN_SERIALIZER_4037","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon",""),"TableHint"));
        }

        TableHint tableHint = (TableHint) node;
        try {
            writer.writeStartObject();
            writeNodeType(tableHint, writer);
            // getHintKind() is dereferenced here, so a hint must carry a kind before it is
            // serialized.
            writeHintKind(tableHint.getHintKind().toString(), writer);
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void writeHintKind(String hintKind, JsonGenerator writer){
        SerializerUtils.writePropertyValue(writer,"HintKind",hintKind);
    }
}
