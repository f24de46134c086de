/*
 * Writes the null-replacement function for Oracle as an NVL call. The parameter text from the
 * inherited writer sits between the parentheses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Oracle writes ISNULL(value, replacement) as NVL.
 */
public class IsNullFuncOracleGenerator extends IsNullFunctionGenerator {
    private IsNullFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public IsNullFuncOracleGenerator(IsNullFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("NVL(");
        // NVL returns its second argument when the first is null. The parameters must therefore
        // reach NVL in the same order as in the source call: the value, then its replacement.
        generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
