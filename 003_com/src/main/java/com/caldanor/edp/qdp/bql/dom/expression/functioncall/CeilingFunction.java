/*
 * Marks a function call as CEILING with an unspecified return type. It returns its node type as a
 * literal string instead of a field, and the class declares no Jackson annotations.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class CeilingFunction extends FunctionCall{
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.CEILING;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getCeilingFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        return "CeilingFunction";
    }
}
