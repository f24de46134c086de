package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Emits the shared function-call form: the name, its parameters in parentheses, then the OVER
 * clause if one is set. Dialects override it where their SQL differs.
 */
public class MonthFunctionGenerator extends FunctionCallGenerator {
    public MonthFunctionGenerator(MonthFunction monthFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(monthFunction, generatorFactory);
    }
}
