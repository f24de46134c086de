/*
 * Writes the current date and time for Oracle as the bare SYSDATE keyword. The function's
 * parameters are not read and nothing else is appended.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * The current date and time: SYSDATE, with no parentheses.
 */
public class GetDateFuncOracleGenerator extends GetDateFunctionGenerator {
    private GetDateFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public GetDateFuncOracleGenerator(GetDateFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("SYSDATE");
    }
}
