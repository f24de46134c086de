/*
 * Writes the Oracle SQL for a substring function by placing the argument text from the base
 * class's generateFunctionParameters between SUBSTR( and ), with the arguments kept in their given
 * order.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SubStringFuncOracleGenerator extends SubStringFunctionGenerator {
    private SubStringFunction _subStringFunction = null;
    private AbstractNodeGeneratorFactory _generatorFactory = null;

    public SubStringFuncOracleGenerator(SubStringFunction subStringFunc,AbstractNodeGeneratorFactory generatorFactory){
        super(subStringFunc,generatorFactory);
        _subStringFunction = subStringFunc;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Oracle SUBSTR positions start at 1. Example: SUBSTR('hello', 2, 3) gives 'ell', and
        // without a length the result runs to the end of the string.
        sqlBuilder.appendSql("SUBSTR(");
        super.generateFunctionParameters(context,sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
