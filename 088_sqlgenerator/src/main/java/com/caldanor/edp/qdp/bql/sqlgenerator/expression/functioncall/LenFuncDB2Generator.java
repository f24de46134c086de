/*
 * Renders the length function for DB2 as LENGTH4 wrapped around the parameters written by the
 * inherited generator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LenFuncDB2Generator extends LenFunctionGenerator {
    private LenFunction _lenFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public LenFuncDB2Generator(LenFunction lenFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lenFunction, generatorFactory);
        _lenFunction = lenFunction;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // LENGTH4 counts four-byte code units, so a string of two multibyte characters gives 2
        // rather than its byte length, matching the character-based LEFT, RIGHT and SUBSTR4 output
        // of the sibling generators.
        sqlBuilder.appendSql("LENGTH4(");

        super.generateFunctionParameters(context, sqlBuilder);

        sqlBuilder.appendSql(")");
    }

}
