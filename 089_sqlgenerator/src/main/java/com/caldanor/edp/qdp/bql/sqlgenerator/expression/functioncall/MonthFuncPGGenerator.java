/*
 * Renders a month-extraction call for PostgreSQL by wrapping the function's parameter SQL in
 * EXTRACT(MONTH FROM ...). The constructor hands the node and factory to the parent. generateSql
 * writes the fixed prefix, lets the inherited generateFunctionParameters write the arguments, then
 * closes the parenthesis.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MonthFuncPGGenerator extends MonthFunctionGenerator {
    private MonthFunction _monthFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public MonthFuncPGGenerator(MonthFunction monthFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(monthFunction, generatorFactory);
        this._monthFunction = monthFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("EXTRACT(MONTH FROM ");
        // The argument SQL comes from the inherited helper, working on the node passed to super.
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
