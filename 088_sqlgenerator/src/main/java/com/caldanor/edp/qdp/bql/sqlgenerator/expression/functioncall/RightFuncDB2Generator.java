/*
 * Renders the right-substring function for DB2 as RIGHT, with the inherited parameter output and a
 * CODEUNITS32 unit argument appended last.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class RightFuncDB2Generator extends RightFunctionGenerator {
    private RightFunction _rightFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public RightFuncDB2Generator(RightFunction rightFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(rightFunction, generatorFactory);
        _rightFunction = rightFunction;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // CODEUNITS32 按字符而不是字节计算长度
        sqlBuilder.appendSql("RIGHT(");

        super.generateFunctionParameters(context, sqlBuilder);

        // With the unit as the final argument, a length of 2 on a value whose last two characters
        // are multibyte returns those two characters whole instead of splitting them by bytes.
        sqlBuilder.appendSql(", CODEUNITS32)");

    }

}
