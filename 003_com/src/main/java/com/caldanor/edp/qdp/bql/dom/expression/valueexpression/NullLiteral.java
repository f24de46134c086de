/*
 * Represents a null literal that reports LiteralType.Null and asks the factory for the
 * null-literal generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class NullLiteral extends Literal {
    @Override
            public LiteralType getLiteralType() {
            return LiteralType.Null;
            }
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getNullLiteralGenerator(this);
    }
    /**
     * Unlike the other literals here, it returns a constant rather than a nodeType field and
     * declares no custom JSON serializer.
     */
    @Override
    public String getNodeType(){
        return "NullLiteral";
    }
}
