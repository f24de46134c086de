/*
 * Emits SQL for an IsNullFunction node by reusing the generic function-call output: the name, the
 * parameters separated by commas inside parentheses, and then an optional over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IsNullFunctionGenerator extends FunctionCallGenerator {
    private IsNullFunction _isNullFunc;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Passes both arguments to the base constructor, whose fields determine the emitted text.
     */
    public IsNullFunctionGenerator(IsNullFunction isNullFunc, AbstractNodeGeneratorFactory generatorFactory) {
        super(isNullFunc, generatorFactory);
        this._isNullFunc = isNullFunc;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Delegates directly, so the output matches the base form for any number of parameters.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
