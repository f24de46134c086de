/*
 * Renders the substring function for DB2 as SUBSTR4 around the parameters written by the inherited
 * generator, so positions and lengths count characters.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SubStringFuncDB2Generator extends SubStringFunctionGenerator {
    private SubStringFunction _subStringFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SubStringFuncDB2Generator(SubStringFunction subStringFunc, AbstractNodeGeneratorFactory generatorFactory) {
        super(subStringFunc, generatorFactory);
        _subStringFunction = subStringFunc;
        _generatorFactory = generatorFactory;
    }


    // 将 substring 函数转换为字符级别的
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // SUBSTR4 takes positions in four-byte code units with no extra unit argument, unlike LEFT
        // and RIGHT here; starting at 2 with length 3 on 'abcdef' gives 'bcd'.
        sqlBuilder.appendSql("SUBSTR4(");

        super.generateFunctionParameters(context, sqlBuilder);

        sqlBuilder.appendSql(")");

    }
}
