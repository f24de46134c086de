/*
 * Holds the parts of a delete statement as one tree node: the target table, an optional source
 * clause and a filter. All three start out null and are filled through the setters.
 * getNodeGenerator hands the node to a generator factory, and Jackson uses the serializer and
 * deserializer classes named on the type instead of default field mapping.
 */
package com.caldanor.edp.qdp.bql.dom.delete;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.delete.DeleteStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.delete.DeleteStatementSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * delete语句对应的dom节点
 */
@JsonSerialize(using = DeleteStatementSerializer.class)
@JsonDeserialize(using = DeleteStatementDeserializer.class)
public class DeleteStatement extends AbstractNode {
    /**
     * 目标表
     */
    @JsonProperty("Target")
    private TableReference target;

    /**
     * Returns null until setTarget has been called.
     */
    public TableReference getTarget() {
        return target;
    }

    public void setTarget(TableReference target) {
        this.target = target;
    }

    /**
     * 来源表
     */
    @JsonProperty("FromClause")
    private FromClause fromClause = null;
    /**
     * 查询条件
     */
    @JsonProperty("WhereClause")
    private WhereClause whereClause;

    /**
     * Null by default, since the field is explicitly initialized to null; it stays null for a
     * delete that has no source clause.
     */
    public FromClause getFromClause() {
        return fromClause;
    }

    public void setFromClause(FromClause fromClause) {
        this.fromClause = fromClause;
    }

    /**
     * Null until set, so callers must allow for a delete with no filter.
     */
    public WhereClause getWhereClause() {
        return whereClause;
    }

    public void setWhereClause(WhereClause whereClause) {
        this.whereClause = whereClause;
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "DeleteStatement";

    /**
     * Returns the fixed label "DeleteStatement" given at field initialization; this class has no
     * setter for it.
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Passes this node to the factory's delete-specific method, so the factory chooses the
     * generator by the call made rather than by inspecting the node's type.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getDeleteStatementGenerator(this);
    }
}
