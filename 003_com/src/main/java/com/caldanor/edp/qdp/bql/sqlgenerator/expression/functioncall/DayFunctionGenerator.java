/*
 * Writes a DayFunction node into the SQL builder with the shared function-call logic: the name,
 * the parameters in parentheses, and then an over clause when set.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DayFunctionGenerator extends FunctionCallGenerator {
    private DayFunction _dayFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Passes both arguments up, because the base class reads only its own fields when generating.
     */
    public DayFunctionGenerator(DayFunction dayFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayFunction, generatorFactory);
        this._dayFunction = dayFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * The output is exactly the base form; a single parameter p renders as the name followed by
     * (p).
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
