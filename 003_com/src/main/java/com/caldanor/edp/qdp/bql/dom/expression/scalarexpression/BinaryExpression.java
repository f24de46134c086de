/*
 * Represents a two-operand scalar expression in the query tree: an operator kind plus a left and a
 * right operand. Each operand is itself any ScalarExpression, so binary expressions can nest
 * inside one another. JSON reading and writing go through the serializer and deserializer classes
 * named in the annotations. SQL output is produced by asking the generator factory for the
 * generator that matches this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.BinaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.BinaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = BinaryExpressionSerializer.class)
@JsonDeserialize(using = BinaryExpressionDeserializer.class)
public class BinaryExpression extends ScalarExpression {
    /**
     * Operator kind; it has no initial value, so it stays null until the setter or the
     * deserializer assigns it.
     */
    private BinaryExpressionType binaryExpressionType;

    public BinaryExpressionType getBinaryExpressionType() {
        return binaryExpressionType;
    }

    public void setBinaryExpressionType(BinaryExpressionType binaryExpressionType) {
        this.binaryExpressionType = binaryExpressionType;
    }

    /**
     * Left-hand operand; it starts as null and may be any scalar expression, including another
     * BinaryExpression.
     */
    @JsonProperty("FirstExpression")
    private ScalarExpression firstExpression = null;

    public ScalarExpression getFirstExpression() {
        return firstExpression;
    }

    public void setFirstExpression(ScalarExpression firstExpression) {
        this.firstExpression = firstExpression;
    }

    @JsonProperty("SecondExpression")
    private ScalarExpression secondExpression = null;

    public ScalarExpression getSecondExpression() {
        return secondExpression;
    }

    public void setSecondExpression(ScalarExpression secondExpression) {
        this.secondExpression = secondExpression;
    }

    /**
     * Tag naming this node kind, written under the NodeType key; the class offers no setter for
     * it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "BinaryExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Double dispatch: the factory returns the generator for binary expressions and receives this
     * node as its argument.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBinaryExpressionGenerator(this);
    }
}
