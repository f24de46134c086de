/*
 * Renders the null-replacement function node for DB2 as an NVL call, with the argument list
 * written by the inherited parameter generator between the opening and closing text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IsNullFuncDB2Generator extends IsNullFunctionGenerator {
    private IsNullFunction _isNullFunc;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public IsNullFuncDB2Generator(IsNullFunction isNullFunc, AbstractNodeGeneratorFactory generatorFactory) {
        super(isNullFunc, generatorFactory);
        _isNullFunc = isNullFunc;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // DB2 accepts NVL as a synonym of COALESCE, so the parameters pass through unchanged and
        // in their BQL order.
        sqlBuilder.appendSql("NVL(");

        super.generateFunctionParameters(context, sqlBuilder);

        sqlBuilder.appendSql(")");
    }

}
