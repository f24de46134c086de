/*
 * Marks a literal node as a string: it reports LiteralType.String and gets its generator from the
 * factory's string-literal method.
 */
package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class StringLiteral extends Literal {
    @Override
            public LiteralType getLiteralType() {
            return LiteralType.String;
            }

    /**
     * Separate field that also starts as String; getLiteralType returns LiteralType.String without
     * reading it, so changing this field does not change the reported type.
     */
    @JsonProperty("LiteralType")
    LiteralType literalType = LiteralType.String;

    @JsonProperty("NodeType")
    private String nodeType = "StringLiteral";
    @Override
            public String getNodeType() {
            return nodeType;
            }
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getStringLiteralGenerator(this);
    }
}
