/*
 * Writes the Oracle SQL for a year function as EXTRACT(YEAR FROM argument), with the argument text
 * written by the base class's generateFunctionParameters.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class YearFuncOracleGenerator extends YearFunctionGenerator {
    private YearFunction _yearFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public YearFuncOracleGenerator(YearFunction yearFunction,AbstractNodeGeneratorFactory generatorFactory){
       super(yearFunction,generatorFactory);
        _yearFunction = yearFunction;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // EXTRACT returns the year field of a date or timestamp argument as a number. The
        // parameter count is not checked here, so the base class's output goes through unchanged.
        sqlBuilder.appendSql("EXTRACT(YEAR FROM ");
        super.generateFunctionParameters(context,sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
