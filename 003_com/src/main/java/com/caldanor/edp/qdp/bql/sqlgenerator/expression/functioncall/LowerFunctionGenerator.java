package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LowerFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Emits the shared function-call form: the name, its parameters in parentheses, then the OVER
 * clause if one is set. Dialects override it where their SQL differs.
 */
public class LowerFunctionGenerator extends FunctionCallGenerator {
    public LowerFunctionGenerator(LowerFunction lowerFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lowerFunction, generatorFactory);
    }
}
