/*
 * Renders the date function node as DB2 SQL by writing the CURRENT_TIMESTAMP special register,
 * ignoring any parameters and the generation context.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class GetDateFuncDB2Generator extends GetDateFunctionGenerator {
    private GetDateFunction _getDateFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public GetDateFuncDB2Generator(GetDateFunction getDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(getDateFunction, generatorFactory);
        _getDateFunction = getDateFunction;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Written without parentheses, as DB2 special registers take none; the node and factory
        // passed to the constructor are not consulted here.
        sqlBuilder.appendSql("CURRENT_TIMESTAMP");
    }
}
