/*
 * Writes the ceiling function for Oracle under its CEIL name. The parameter text comes from the
 * inherited writer and sits between the two literal parentheses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CeilingFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Oracle names CEILING as CEIL.
 */
public class CeilingFuncOracleGenerator extends CeilingFunctionGenerator {
    private CeilingFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public CeilingFuncOracleGenerator(CeilingFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("CEIL(");
        // The base class's writer appends the function's parameters into the same builder. Keep it
        // between the two appends so the call stays well-formed.
        generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
