/*
 * Models a LASTPART call as a query-tree node, tagged FunctionType.LASTPART with no fixed return
 * type. SQL generation passes this node to the factory's last-part generator, and the node type
 * comes back as a literal string.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class LastPartFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.LASTPART;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getLastPartFunctionGenerator(this);
    }

    @Override
    public String getNodeType() {
        return "LastPartFunction";
    }
}
