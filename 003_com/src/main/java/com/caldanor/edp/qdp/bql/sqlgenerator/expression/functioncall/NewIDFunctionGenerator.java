package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Emits the shared function-call form: the name, its parameters in parentheses, then the OVER
 * clause if one is set. Dialects override it where their SQL differs.
 */
public class NewIDFunctionGenerator extends FunctionCallGenerator {
    public NewIDFunctionGenerator(NewIDFunction newIDFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(newIDFunction, generatorFactory);
    }
}
