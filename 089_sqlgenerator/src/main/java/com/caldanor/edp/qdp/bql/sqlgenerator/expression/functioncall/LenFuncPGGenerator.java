/*
 * Writes the length function for PostgreSQL as a LENGTH call, with the parameter text from the
 * base class placed between the parentheses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * The HighGo length generator extends this class and overrides nothing, so any change here also
 * changes HighGo's output.
 */
public class LenFuncPGGenerator extends LenFunctionGenerator {
    private LenFunction _lenFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;


    public LenFuncPGGenerator(LenFunction lenFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lenFunction, generatorFactory);
        this._lenFunction = lenFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql( SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // PostgreSQL LENGTH counts characters, not bytes. The arguments come from the base class,
        // so LENGTH receives whatever parameters the function holds.
        sqlBuilder.appendSql("LENGTH(");
        // The three appends must stay in this order. The base helper writes the parameters into
        // the same builder, so they land between "LENGTH(" and the closing parenthesis.
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
