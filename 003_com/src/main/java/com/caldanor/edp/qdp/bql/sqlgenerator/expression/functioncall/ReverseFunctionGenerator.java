package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReverseFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Emits the shared function-call form: the name, its parameters in parentheses, then the OVER
 * clause if one is set. Dialects override it where their SQL differs.
 */
public class ReverseFunctionGenerator extends FunctionCallGenerator {
    public ReverseFunctionGenerator(ReverseFunction reverseFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(reverseFunction, generatorFactory);
    }
}
