/*
 * Models one item in a SELECT list: a scalar expression plus two column-name fields, one an
 * identifier-or-value node and one a plain string. Custom Jackson classes carry it to and from
 * JSON, and its SQL generator comes from the factory's SelectScalarExpression method.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectScalarExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectScalarExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Jackson uses these named classes for this node instead of default bean handling.
 */
@JsonSerialize(using = SelectScalarExpressionSerializer.class)
@JsonDeserialize(using = SelectScalarExpressionDeserializer.class)
public class SelectScalarExpression extends SelectElement {

    /**
     * Expression
     */
    @JsonProperty("Expression")
    private ScalarExpression expression = null;

    /**
     * Null until setExpression is called; the setter sits at the bottom of the class.
     */
    public ScalarExpression getExpression() {
        return this.expression;
    }

    /**
     * ColumnName
     */
    @JsonProperty("ColumnName")
    private IdentifierOrValueExpression columnName;

    /**
     * No initializer, so null until set.
     */
    public IdentifierOrValueExpression getColumnName() {
        return this.columnName;
    }


    public void setColumnName(IdentifierOrValueExpression value) {
        this.columnName = value;
    }

    /**
     * ResultColumnName
     */
    @JsonProperty("ResultColumnName")
    private String resultColumnName = "";


    /**
     * Starts as an empty string rather than null, so an unset name reads as empty.
     */
    public String getResultColumnName() {
        return this.resultColumnName;
    }

    public void setResultColumnName(String value) {
        this.resultColumnName = value;
    }

    /**
     * Fixed literal written under the JSON key NodeType, with no setter.
     */
    @JsonProperty("NodeType")
    private String nodeType = "SelectScalarExpression";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * Passes this node to the factory so the matching generator is returned for this element type.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getSelectScalarExpressionGenerator(this);
    }

    public void setExpression(ScalarExpression value) {
        this.expression = value;
    }

}
