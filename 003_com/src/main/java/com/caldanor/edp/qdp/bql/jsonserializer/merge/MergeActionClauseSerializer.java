/*
 * Writes MERGE branch and action nodes as JSON objects: the node type first, then the properties
 * for the node's kind. Each child node is written through JsonDomFactory, so it carries its own
 * type. A node that matches none of the three checked kinds is written with only its type. The
 * property names match the ones MergeActionClauseDeserializer switches on. A single instance is
 * created on the first getInstance call.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.merge;

import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoInsertClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

/**
 * Writes the branches of a MERGE (WHEN [NOT] MATCHED ... THEN) and their actions (UPDATE SET,
 * INSERT, DELETE); each node is written with its own node type.
 */
public class MergeActionClauseSerializer extends AbstractJsonSerializer<AbstractNode> {
    private static MergeActionClauseSerializer mergeActionClauseSerializer;

    private MergeActionClauseSerializer() {
    }

    public static MergeActionClauseSerializer getInstance() {
        if (mergeActionClauseSerializer == null) {
            mergeActionClauseSerializer = new MergeActionClauseSerializer();
        }
        return mergeActionClauseSerializer;
    }

    @Override
    public void jsonSerialize(ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        try {
            writer.writeStartObject();
            // The type goes first to match the deserializer, which is given the type before it
            // reads any field.
            writeNodeType(node, writer);
            // Branches write their condition, then their action; a child that is null is left out,
            // as writeNode shows.
            if (node instanceof MergeActionClause) {
                writeNode("SearchCondition", ((MergeActionClause) node).getSearchCondition(), writer, serializerProvider);
                writeNode("Action", ((MergeActionClause) node).getAction(), writer, serializerProvider);
            } else if (node instanceof MergeintoUpdateClause) {
                // SetClauses is written even when it is empty, before the optional
                // SearchCondition; the reader accepts either order.
                writeNodes("SetClauses", ((MergeintoUpdateClause) node).getSetClauses(), writer, serializerProvider);
                writeNode("SearchCondition", ((MergeintoUpdateClause) node).getSearchCondition(), writer, serializerProvider);
            } else if (node instanceof MergeintoInsertClause) {
                writeNodes("Columns", ((MergeintoInsertClause) node).getColumns(), writer, serializerProvider);
                writeNode("InsertSource", ((MergeintoInsertClause) node).getInsertSource(), writer, serializerProvider);
            }
            writer.writeEndObject();
        } catch (IOException e) {
            // IOException from the generator is rethrown unchecked, with the original exception
            // kept as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * A null child is omitted entirely, property name included, so on reading the field keeps
     * whatever value the new node starts with.
     */
    private void writeNode(String propertyName, ISerializer node, JsonGenerator writer, SerializerProvider serializerProvider) {
        if (node == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, propertyName);
        JsonDomFactory.getInstance().executeJsonSerializer(node, writer, serializerProvider);
    }

    /**
     * Unlike writeNode, this writes the property and an empty array for an empty list; a null list
     * throws NullPointerException at the loop.
     */
    private void writeNodes(String propertyName, List<? extends ISerializer> nodes, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        SerializerUtils.writePropertyName(writer, propertyName);
        writer.writeStartArray();
        for (ISerializer node : nodes) {
            JsonDomFactory.getInstance().executeJsonSerializer(node, writer, serializerProvider);
        }
        writer.writeEndArray();
    }
}
