/*
 * Rejects the new-identifier function for DB2: instead of writing SQL, generation throws an
 * unchecked exception, so a query using it fails while its SQL is being built.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NewIDFuncDB2Generator extends NewIDFunctionGenerator {
    private NewIDFunction _newIDFunc;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public NewIDFuncDB2Generator(NewIDFunction newIDFunc, AbstractNodeGeneratorFactory generatorFactory) {
        super(newIDFunc, generatorFactory);
        _newIDFunc = newIDFunc;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Nothing is appended before the throw, and the message states that DB2 does not support
        // the NewID function.
        throw new RuntimeException("DB2数据库不支持NewID函数。");
    }
}
