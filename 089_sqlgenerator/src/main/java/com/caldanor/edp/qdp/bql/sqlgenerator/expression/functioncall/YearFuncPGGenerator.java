/*
 * Renders a year-extraction call for PostgreSQL by wrapping the function's parameter SQL in
 * EXTRACT(YEAR FROM ...). The constructor hands the node and factory to the parent. generateSql
 * writes the fixed prefix, passes the arguments to the inherited generateFunctionParameters, and
 * then closes the parenthesis.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class YearFuncPGGenerator extends YearFunctionGenerator {
    private YearFunction _yearFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public YearFuncPGGenerator(YearFunction yearFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(yearFunction, generatorFactory);
        this._yearFunction = yearFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // EXTRACT returns the year as a number rather than as text.
        sqlBuilder.appendSql("EXTRACT(YEAR FROM ");
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
