/*
 * Renders the current-date call as PostgreSQL NOW(), which returns the start time of the current
 * transaction as a timestamp with time zone.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class GetDateFuncPGGenerator extends GetDateFunctionGenerator {
    private GetDateFunction _getDateFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public GetDateFuncPGGenerator(GetDateFunction getDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(getDateFunction, generatorFactory);
        this._getDateFunction = getDateFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // No parameters are read, so any arguments given to the function do not appear in the SQL.
        sqlBuilder.appendSql("NOW()");
    }
}
