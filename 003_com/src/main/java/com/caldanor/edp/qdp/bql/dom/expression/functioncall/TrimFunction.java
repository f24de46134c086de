/*
 * Tree node for a trim function call with constant type tags; the factory supplies the generator
 * that renders it to SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class TrimFunction extends FunctionCall {

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.TRIM;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getTrimFunctionGenerator(this);
    }
    /**
     * A literal rather than a field, so every instance reports the same value.
     */
    @Override
    public String getNodeType() {
        return "TrimFunction";
    }

}
