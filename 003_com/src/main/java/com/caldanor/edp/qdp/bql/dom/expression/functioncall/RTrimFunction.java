package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Models an RTRIM call as a query-tree node, tagged FunctionType.RTRIM with no fixed return type.
 * SQL generation passes this node to the factory's right-trim generator, and the node type is
 * returned as a literal.
 */
public class RTrimFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.RTRIM;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getRTrimFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        return "RTrimFunction";
    }
}
