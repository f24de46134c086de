/*
 * Models a DAYDIFF call as a node of the query tree. It tags itself with FunctionType.DAYDIFF and
 * declares no fixed return type. When SQL is generated, it asks the supplied factory for the
 * day-difference generator and passes itself to it.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class DayDiffFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.DAYDIFF;
    }
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getDayDiffFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        // The node type is returned as a literal, so this class declares no NodeType field of its
        // own.
        return "DayDiffFunction";
    }
}
