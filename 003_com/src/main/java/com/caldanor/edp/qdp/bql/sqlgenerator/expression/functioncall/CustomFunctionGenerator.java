/*
 * Renders a CustomFunction node using the inherited function-call SQL: the name, the parameters in
 * parentheses, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CustomFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class CustomFunctionGenerator extends FunctionCallGenerator {

    /**
     * Without an override, generateSql comes straight from the base class.
     */
    public CustomFunctionGenerator(CustomFunction customFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(customFunction,generatorFactory);

    }
}
