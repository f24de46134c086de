/*
 * Models a LOWER call as a query-tree node, tagged FunctionType.LOWER with no fixed return type.
 * SQL generation passes this node to the factory's lower generator, and getNodeType returns a
 * literal rather than a stored field.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class LowerFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.LOWER;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getLowerFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        return "LowerFunction";
    }
}
