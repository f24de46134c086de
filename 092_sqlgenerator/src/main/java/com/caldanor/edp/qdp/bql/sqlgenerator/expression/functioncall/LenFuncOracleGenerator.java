/*
 * Writes the Oracle LENGTH call for a length function by placing whatever the base class's
 * generateFunctionParameters writes for the arguments between LENGTH( and ).
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LenFuncOracleGenerator extends LenFunctionGenerator {
    private LenFunction _lenFunction = null;
    private AbstractNodeGeneratorFactory _generatorFactory = null;

    public LenFuncOracleGenerator(LenFunction lenFunction, AbstractNodeGeneratorFactory generatorFactory){
        super(lenFunction,generatorFactory);
        _lenFunction = lenFunction;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // LENGTH counts characters. The parameter count is not checked here, so the arguments go
        // through exactly as the base class writes them.
        sqlBuilder.appendSql("LENGTH(");
        super.generateFunctionParameters(context,sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
