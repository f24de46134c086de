/*
 * Generates SQL for a CountFunction node using the generic function-call form, so an attached over
 * clause is appended right after the closing parenthesis.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CountFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class CountFunctionGenerator extends FunctionCallGenerator {
    private CountFunction _countFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Passes the node and factory upward, since only the base fields drive what is written to the
     * builder.
     */
    public CountFunctionGenerator(CountFunction countFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(countFunction, generatorFactory);
        this._countFunction = countFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Changes nothing in the base output; a call without parameters still renders as the name
     * followed by empty parentheses.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
