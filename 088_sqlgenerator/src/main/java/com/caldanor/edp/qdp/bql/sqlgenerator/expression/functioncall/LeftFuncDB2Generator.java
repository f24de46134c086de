/*
 * Renders the left-substring function for DB2 as LEFT, with the inherited parameter output
 * followed by a CODEUNITS32 unit argument.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LeftFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LeftFuncDB2Generator extends LeftFunctionGenerator {
    private LeftFunction _leftFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public LeftFuncDB2Generator(LeftFunction leftFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(leftFunction, generatorFactory);
        _leftFunction = leftFunction;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // CODEUNITS32 按字符而不是字节计算长度
        sqlBuilder.appendSql("LEFT(");

        super.generateFunctionParameters(context, sqlBuilder);

        // Appended after the inherited parameter output, so the string unit becomes the final
        // argument of LEFT, and a length of 3 takes three characters even when each one uses
        // several bytes.
        sqlBuilder.appendSql(", CODEUNITS32)");

    }

}
