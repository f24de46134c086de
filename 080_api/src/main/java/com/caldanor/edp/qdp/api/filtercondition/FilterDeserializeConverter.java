/*
 * Rebuilds a nested filter tree from JSON. The root object's "expressItems" array is walked.
 * Entries with a non-null "relationOperator" become nested FilterExpression groups through the
 * recursive deserializeParser. Other entries become ExpressionItem leaves, parsed from the node's
 * text by the platform JSONSerializer. Each group's numeric "relationOperator" is mapped to a
 * RelationOperator after its children are read. The root and nested methods share this item and
 * operator logic; only the root adds a check for empty input.
 */
package com.caldanor.edp.qdp.api.filtercondition;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.qdp.api.filtercondition.enumtype.RelationOperator;
import com.caldanor.edp.qdp.api.filtercondition.filterentity.ExpressionItem;
import com.caldanor.edp.qdp.api.filtercondition.filterentity.FilterExpression;

import io.iec.edp.caf.common.JSONSerializer;

import java.io.IOException;

/**
 * 过滤表达式反序列化转换器
 */
public class FilterDeserializeConverter extends JsonDeserializer<FilterExpression> {
    /**
     * Protected, so instances can be created only from this package or a subclass.
     */
    protected FilterDeserializeConverter() {

    }

    /**
     * 反序列化方法
     *
     * @param jsonParser              jsonParser
     * @param deserializationContext  deserializationContext
     */
    @Override
    public FilterExpression deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        FilterExpression filterExpression = new FilterExpression();
        JsonNode node = jsonParser.getCodec().readTree(jsonParser);
        // Returns null unless "expressItems" is an array whose first element exists and is
        // non-null. An empty array therefore yields null, not an empty expression.
        if (node.get("expressItems").isArray() && node.get("expressItems").hasNonNull(0)) {
            for (JsonNode n : node.get("expressItems")) {
                // At the top level, entries carrying "relationOperator" are nested groups;
                // the rest are leaves, read the same way as inside a group.
                if (n.hasNonNull("relationOperator")) {
                    filterExpression.getExpressItems().add(deserializeParser(n));
                } else {
                    ExpressionItem expressionItem =JSONSerializer.deserialize(n.asText(),ExpressionItem.class);
                    filterExpression.getExpressItems().add(expressionItem);
                }
            }
            int relation = node.get("relationOperator").asInt();
            switch (relation) {
                case 0:
                    filterExpression.setOperator(RelationOperator.And);
                    break;
                case 1:
                    filterExpression.setOperator(RelationOperator.Or);
                    break;
                // Any other number, for example 2, leaves the operator null.
                default:
                    break;
            }
            return filterExpression;
        } else {
            return null;
        }
    }

    /**
     * Recursion for nested groups. Unlike the root, it has no empty check, so an empty
     * "expressItems" array gives a group with no items. Example:
     * {"relationOperator":1,"expressItems":[{"relationOperator":0,"expressItems":[leaf]}]} read at
     * the root gives an Or group holding an And group that holds one leaf.
     */
    private FilterExpression deserializeParser(JsonNode items) {
        FilterExpression filterExpression = new FilterExpression();
        for (JsonNode n : items.get("expressItems")) {
            if (n.hasNonNull("relationOperator")) {
                filterExpression.getExpressItems().add(deserializeParser(n));
            } else {
                ExpressionItem expressionItem =JSONSerializer.deserialize(n.asText(),ExpressionItem.class);
                filterExpression.getExpressItems().add(expressionItem);
            }
        }
        int relation = items.get("relationOperator").asInt();
        switch (relation) {
            case 0:
                filterExpression.setOperator(RelationOperator.And);
                break;
            case 1:
                filterExpression.setOperator(RelationOperator.Or);
                break;
            default:
                break;
        }
        return filterExpression;
    }
}
