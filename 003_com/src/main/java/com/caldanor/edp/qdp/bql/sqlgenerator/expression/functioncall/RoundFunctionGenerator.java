package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RoundFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Emits the shared function-call form: the name, its parameters in parentheses, then the OVER
 * clause if one is set. Dialects override it where their SQL differs.
 */
public class RoundFunctionGenerator extends FunctionCallGenerator {
    public RoundFunctionGenerator(RoundFunction roundFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(roundFunction, generatorFactory);
    }
}
