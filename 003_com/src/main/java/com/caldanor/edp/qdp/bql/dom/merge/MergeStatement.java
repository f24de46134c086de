/*
 * AST node for a merge statement: a source and a target table reference, a search condition
 * relating them, and an ordered list of action clauses. Jackson reads and writes it through the
 * custom serializer and deserializer named on the class. SQL generation starts by asking a
 * generator factory for the statement generator. Child nodes are held by reference, so changes to
 * them, or to the clause list returned by the getter, appear in this node.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.merge.MergeStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.merge.MergeStatementSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Merge Statement AST node
 *
 */
@JsonSerialize(using = MergeStatementSerializer.class)
@JsonDeserialize(using = MergeStatementDeserializer.class)
public class MergeStatement extends AbstractNode {
    @JsonProperty(value = "source")
    private TableReference source;
    @JsonProperty(value = "target")
    private TableReference target;
    @JsonProperty(value = "searchCondition")
    private BooleanExpression searchCondition;
    /**
     * Starts as an empty ArrayList, so clauses can be appended through the getter without calling
     * the setter, and they stay in insertion order.
     */
    @JsonProperty(value = "mergeActionClauses")
    private List<MergeActionClause> mergeActionClauses = new ArrayList<>();

    public TableReference getSource() {
        return source;
    }

    public void setSource(TableReference source) {
        this.source = source;
    }

    public TableReference getTarget() {
        return target;
    }

    public void setTarget(TableReference target) {
        this.target = target;
    }

    public BooleanExpression getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(BooleanExpression searchCondition) {
        this.searchCondition = searchCondition;
    }

    public List<MergeActionClause> getMergeActionClauses() {
        return mergeActionClauses;
    }

    /**
     * Stores the given list itself, not a copy; passing null makes getMergeActionClauses return
     * null.
     */
    public void setMergeActionClauses(List<MergeActionClause> mergeActionClauses) {
        this.mergeActionClauses = mergeActionClauses;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMergeStatementGenerator(this);
    }

    /**
     * Declared after the methods, but field initializers still run during construction, so a new
     * instance already reports MergeStatement.
     */
    @JsonProperty(value = "NodeType")
    private String nodeType = "MergeStatement";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
