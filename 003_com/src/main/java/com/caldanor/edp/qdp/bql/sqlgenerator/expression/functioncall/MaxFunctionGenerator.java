package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MaxFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Emits the shared function-call form: the name, its parameters in parentheses, then the OVER
 * clause if one is set. Dialects override it where their SQL differs.
 */
public class MaxFunctionGenerator extends FunctionCallGenerator {
    public MaxFunctionGenerator(MaxFunction maxFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(maxFunction, generatorFactory);
    }
}
