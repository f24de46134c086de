/*
 * Writes the Oracle SQL for a month function as EXTRACT(MONTH FROM argument), with the argument
 * text produced by the base class's generateFunctionParameters.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MonthFuncOracleGenerator extends MonthFunctionGenerator {
    private MonthFunction _monthFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public MonthFuncOracleGenerator(MonthFunction monthFunction, AbstractNodeGeneratorFactory generatorFactory){
        super(monthFunction,generatorFactory);
        _monthFunction = monthFunction;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // EXTRACT gives the month as a number from 1 to 12, so a date in March yields 3. The
        // argument has to be a date or timestamp expression.
        sqlBuilder.appendSql("EXTRACT(MONTH FROM ");
        super.generateFunctionParameters(context,sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
