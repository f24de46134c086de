/*
 * Marks a function call as CUSTOM with an unspecified return type. It returns its node type as a
 * literal string, and the class declares no Jackson annotations.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class CustomFunction extends FunctionCall{
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.CUSTOM;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getCustomFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        return "CustomFunction";
    }
}
