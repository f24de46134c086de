/*
 * Marks a literal node as an integer: getLiteralType reports LiteralType.Integer, getNodeType
 * returns the nodeType field, and SQL generation is handed to whatever generator factory the
 * caller passes in.
 */
package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.IntegerLiteralDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.valueexpression.IntegerLiteralSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * JSON reading and writing go through the named custom serializer and deserializer rather than
 * Jackson's default bean mapping.
 */
@JsonSerialize(using = IntegerLiteralSerializer.class)
@JsonDeserialize(using = IntegerLiteralDeserializer.class)
public class IntegerLiteral extends Literal {
    @Override
            public LiteralType getLiteralType() {
            return LiteralType.Integer;
            }

    @JsonProperty("NodeType")
    private String nodeType = "IntegerLiteral";
    @Override
            public String getNodeType() {
            return nodeType;
            }
    /**
     * Double dispatch: the factory picks the concrete generator for this node, so no type checks
     * are needed here.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getIntegerLiteralGenerator(this);
    }
}
