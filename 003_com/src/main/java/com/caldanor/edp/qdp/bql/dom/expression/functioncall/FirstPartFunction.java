/*
 * Models a FIRSTPART call as a query-tree node, tagged FunctionType.FIRSTPART with no fixed return
 * type. For SQL output it hands itself to the factory's first-part generator, and it returns its
 * node type as a literal.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class FirstPartFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FIRSTPART;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getFirstPartFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        return "FirstPartFunction";
    }
}
