/*
 * Tree node for a reverse function call; it reports fixed type tags and asks a generator factory
 * for the generator that renders it.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class ReverseFunction extends FunctionCall {

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.REVERSE;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Double dispatch: the factory picks the generator by this concrete node type.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getReverseFunctionGenerator(this);
    }
    @Override
    public String getNodeType() {
        return "ReverseFunction";
    }

}
