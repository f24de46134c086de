/*
 * Emits SQL for a DatePartFunction node using the inherited function-call rendering: the name, the
 * parameters in parentheses separated by commas, and then an optional over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DatePartFunctionGenerator extends FunctionCallGenerator {
    private DatePartFunction _datePartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Forwards the node and factory to the base, whose fields supply everything that is written.
     */
    public DatePartFunctionGenerator(DatePartFunction datePartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(datePartFunction, generatorFactory);
        this._datePartFunction = datePartFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Adds no extra text, so each parameter is rendered by its own node generator, in order.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
