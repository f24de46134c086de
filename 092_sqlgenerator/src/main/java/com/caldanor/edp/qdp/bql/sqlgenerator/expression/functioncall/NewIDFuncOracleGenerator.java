/*
 * Writes Oracle's SYS_GUID call for a new-ID function and places whatever the base class's
 * generateFunctionParameters writes between the parentheses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NewIDFuncOracleGenerator extends NewIDFunctionGenerator {
    private NewIDFunction _newIDFunc=null;
    private AbstractNodeGeneratorFactory _generatorFactory=null;

    public NewIDFuncOracleGenerator(NewIDFunction newIDFunc, AbstractNodeGeneratorFactory generatorFactory){
        super(newIDFunc,generatorFactory);
        _newIDFunc = newIDFunc;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // SYS_GUID returns a new globally unique 16-byte RAW value each time it is evaluated, so
        // each row of a query gets its own value.
        sqlBuilder.appendSql("SYS_GUID(");
        super.generateFunctionParameters(context,sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
