/*
 * Models an UPDATE statement as a syntax-tree node: a target table, an ordered list of SET
 * clauses, and optional FROM and WHERE clauses. Callers build it through the setters and by adding
 * to the list that getSetClauses returns. Custom serializers handle JSON, and the factory supplies
 * the generator that turns the node into SQL.
 */
package com.caldanor.edp.qdp.bql.dom.update;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.update.UpdateStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.update.UpdateStatementSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = UpdateStatementSerializer.class)
@JsonDeserialize(using = UpdateStatementDeserializer.class)
public class UpdateStatement extends AbstractNode {
    /**
     * 目的表
     */
    @JsonProperty("Target")
    private TableReference target = null;

    public TableReference getTarget() {
        return this.target;
    }

    public void setTarget(TableReference value) {
        this.target = value;
    }

    /**
     * Set子句集合
     */
    @JsonProperty("SetClauses")
    private List<SetClause> setClauses = new ArrayList<>();

    /**
     * Returns the list itself rather than a copy. There is no setter, so adding to this list is
     * how clauses are attached. The list starts empty rather than null.
     */
    public List<SetClause> getSetClauses() {
        return this.setClauses;
    }

    /**
     * From子句
     */
    @JsonProperty("FromClause")
    private FromClause fromClause = null;

    public FromClause getFromClause() {
        return this.fromClause;
    }

    public void setFromClause(FromClause value) {
        this.fromClause = value;
    }

    /**
     * Where子句
     */
    @JsonProperty("WhereClause")
    private WhereClause whereClause = null;

    public WhereClause getWhereClause() {
        return this.whereClause;
    }

    /**
     * Null means no WHERE clause is set, and null is also the default.
     */
    public void setWhereClause(WhereClause value) {
        this.whereClause = value;
    }

    /**
     * Constant tag for this node kind, returned by getNodeType.
     */
    @JsonProperty("NodeType")
    private String nodeType = "UpdateStatement";

    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    /**
     * Asks the factory for the update-specific generator and passes this node to it.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory factory) {
        return factory.getUpdateStatementGenerator(this);
    }
}
