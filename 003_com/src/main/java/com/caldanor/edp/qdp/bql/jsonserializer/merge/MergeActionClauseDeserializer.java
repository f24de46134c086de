/*
 * Rebuilds MERGE branch and action nodes from JSON. The caller has already read the node type
 * string, jsonDeserialize creates the matching node from it, and then it reads the remaining
 * fields by name. Child nodes are read through JsonDomFactory, and list properties are appended to
 * the lists the node already holds. A single instance is created on the first getInstance call and
 * reused after that.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.merge;

import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeAction;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoDeleteClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoInsertClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.util.List;

/**
 * Reads what MergeActionClauseSerializer writes, building the node of the type JsonDomFactory read.
 */
public class MergeActionClauseDeserializer {
    /**
     * Created by getInstance the first time it is needed; the private constructor leaves
     * getInstance as the only way to obtain it.
     */
    private static MergeActionClauseDeserializer mergeActionClauseDeserializer;

    private MergeActionClauseDeserializer() {
    }

    public static MergeActionClauseDeserializer getInstance() {
        if (mergeActionClauseDeserializer == null) {
            mergeActionClauseDeserializer = new MergeActionClauseDeserializer();
        }
        return mergeActionClauseDeserializer;
    }

    /**
     * Called once the node type has been read, with the parser on the object's first field name.
     * Reading stops at the first token that is not a field name, normally the end of the object,
     * which is left for the caller to consume.
     */
    public Object jsonDeserialize(String nodeType, JsonParser reader, DeserializationContext deserializationContext) {
        AbstractNode node;
        switch (nodeType) {
            case "MatchedClause":
                node = new MatchedClause();
                break;
            case "NomatchedClause":
                node = new NomatchedClause();
                break;
            case "NomatchedByTargetClause":
                node = new NomatchedByTargetClause();
                break;
            case "NomatchedBySourceClause":
                node = new NomatchedBySourceClause();
                break;
            case "MergeintoUpdateClause":
                node = new MergeintoUpdateClause();
                break;
            case "MergeintoInsertClause":
                node = new MergeintoInsertClause();
                break;
            // Any type string not listed above, a misspelled one included, produces a
            // MergeintoDeleteClause rather than an error.
            default:
                node = new MergeintoDeleteClause();
        }
        // Fields may arrive in any order because each one is handled by name, so the serializer's
        // write order does not matter here.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            String propertyName = SerializerUtils.readPropertyName(reader);
            switch (propertyName) {
                case "SearchCondition":
                    BooleanExpression condition = (BooleanExpression) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
                    // SearchCondition is stored through whichever class declares it:
                    // MergeActionClause for branches, MergeintoUpdateClause for the UPDATE action.
                    // Any other node fails the cast in the else branch with ClassCastException.
                    if (node instanceof MergeActionClause) {
                        ((MergeActionClause) node).setSearchCondition(condition);
                    } else {
                        ((MergeintoUpdateClause) node).setSearchCondition(condition);
                    }
                    break;
                // Action and InsertSource are cast to the node class they belong to; if one is
                // sent for a node of another class, the read fails on that cast.
                case "Action":
                    ((MergeActionClause) node).setAction((MergeAction) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                    break;
                // SetClauses and Columns are appended to the node's existing lists in JSON array
                // order, so those lists must already exist; a second occurrence of the same
                // property adds to the list rather than replacing it.
                case "SetClauses":
                    readNodes(((MergeintoUpdateClause) node).getSetClauses(), reader, deserializationContext);
                    break;
                case "Columns":
                    readNodes(((MergeintoInsertClause) node).getColumns(), reader, deserializationContext);
                    break;
                case "InsertSource":
                    ((MergeintoInsertClause) node).setInsertSource((ValuesInsertSource) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                    break;
                // An unknown property stops the read with an exception that names both the
                // property and the node type.
                default:
                    throw new RuntimeException("Unknown property " + propertyName + " in " + nodeType);
            }
        }
        return node;
    }

    /**
     * Expects the current token to be an array start and reads one element per START_OBJECT, so an
     * empty array adds nothing. Because of erasure the cast to T is unchecked, and an element of
     * the wrong type surfaces only when the list is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> void readNodes(List<T> nodes, JsonParser reader, DeserializationContext deserializationContext) {
        SerializerUtils.readArrayStart(reader);
        while (reader.getCurrentToken() == JsonToken.START_OBJECT) {
            nodes.add((T) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
