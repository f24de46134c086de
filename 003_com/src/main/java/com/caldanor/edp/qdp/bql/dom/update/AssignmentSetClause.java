/*
 * Holds one SET assignment of an update statement as a syntax-tree node: the target column, the
 * new value expression, the operator from AssignmentKind and an optional variable reference. JSON
 * conversion goes through the class-level serializer and deserializer. SQL text comes from the
 * generator that the factory returns for this node. All four parts start null and are filled in
 * through their setters.
 */
package com.caldanor.edp.qdp.bql.dom.update;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.update.AssignmentSetClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.update.AssignmentSetClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = AssignmentSetClauseSerializer.class)
@JsonDeserialize(using = AssignmentSetClauseDeserializer.class)
public class AssignmentSetClause extends SetClause {
    /**
     * 列
     */
    @JsonProperty("Column")
    private ScalarExpression column = null;

    public ScalarExpression getColumn() {
        return this.column;
    }

    public void setColumn(ScalarExpression value) {
        this.column = value;
    }

    /**
     * 新值
     */
    @JsonProperty("NewValue")
    private ScalarExpression newValue = null;

    public ScalarExpression getNewValue() {
        return this.newValue;
    }

    public void setNewValue(ScalarExpression value) {
        this.newValue = value;
    }

    /**
     * 赋值类型
     */
    @JsonProperty("AssignmentKind")
    private AssignmentKind assignmentKind;

    public AssignmentKind getAssignmentKind() {
        return this.assignmentKind;
    }

    /**
     * For example, AddEquals with column c and new value 1 stands for c += 1. The kind has no
     * initializer, so it stays null until this setter runs.
     */
    public void setAssignmentKind(AssignmentKind value) {
        this.assignmentKind = value;
    }

    /**
     * 变量
     */
    @JsonProperty("Variable")
    private VariableReference variable = null;

    public VariableReference getVariable() {
        return this.variable;
    }

    public void setVariable(VariableReference value) {
        this.variable = value;
    }

    /**
     * Constant tag that identifies this node kind. No setter is declared, so getNodeType keeps
     * returning this value.
     */
    @JsonProperty("NodeType")
    private String nodeType = "AssignmentSetClause";

    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    /**
     * The node passes itself to the factory's assignment-specific method, so each factory decides
     * which generator produces SQL for this clause.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory factory) {
        return factory.getAssignmentSetClauseGenerator(this);
    }
}
