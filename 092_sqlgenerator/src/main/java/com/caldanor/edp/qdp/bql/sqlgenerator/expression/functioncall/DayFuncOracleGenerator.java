/*
 * Writes day-of-month extraction for Oracle by wrapping the inherited parameter output in an
 * EXTRACT over DAY.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Writes EXTRACT(DAY FROM date).
 */
public class DayFuncOracleGenerator extends DayFunctionGenerator {
    private DayFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DayFuncOracleGenerator(DayFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("EXTRACT(DAY FROM ");
        // The base class's writer appends the parameters into the same builder, so they land
        // between FROM and the closing parenthesis.
        generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
