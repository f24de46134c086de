/*
 * Generates SQL for a FirstPartFunction node through the inherited function-call rendering, which
 * writes the name, the parameters separated by commas inside parentheses, and then any over
 * clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class FirstPartFunctionGenerator extends FunctionCallGenerator {
    private FirstPartFunction _firstPartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * The base constructor keeps copies of the node and factory, and those copies drive what is
     * emitted.
     */
    public FirstPartFunctionGenerator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(firstPartFunction, generatorFactory);
        this._firstPartFunction = firstPartFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Only the base runs, so nested expressions inside the parameters are rendered recursively
     * through their own generators.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
