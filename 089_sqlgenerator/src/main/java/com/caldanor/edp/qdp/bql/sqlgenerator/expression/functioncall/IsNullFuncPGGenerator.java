/*
 * Renders a null-replacement call as PostgreSQL COALESCE, which returns its first non-null
 * argument.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IsNullFuncPGGenerator extends IsNullFunctionGenerator {
    private IsNullFunction _isNullFunc;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public IsNullFuncPGGenerator(IsNullFunction isNullFunc, AbstractNodeGeneratorFactory generatorFactory) {
        super(isNullFunc, generatorFactory);
        this._isNullFunc = isNullFunc;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("COALESCE(");
        // The parameters are written by the base class, and no count check happens here. COALESCE
        // accepts any number of arguments and returns null only when all of them are null.
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
