/*
 * Renders a day-of-month call as EXTRACT(DAY FROM ...), with the parameters in between written by
 * the base class's generateFunctionParameters.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DayFuncPGGenerator extends DayFunctionGenerator {
    private DayFunction _dayFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DayFuncPGGenerator(DayFunction dayFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayFunction, generatorFactory);
        this._dayFunction = dayFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("EXTRACT(DAY FROM ");
        // No parameter count check happens here. Whatever parameters the function holds are
        // written as the base class renders them.
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
