/*
 * Writes a TO_CHAR call after checking that the node has exactly two parameters. The parameter
 * text comes from the inherited generateFunctionParameters, so only the function name and the
 * count rule differ from the shared function-call form.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Renders ToChar as TO_CHAR(value, format): exactly two parameters, written in node order.
 */
public class ToCharFunctionGenerator extends FunctionCallGenerator {
    private ToCharFunction _toCharFunction;

    public ToCharFunctionGenerator(ToCharFunction toCharFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(toCharFunction, generatorFactory);
        this._toCharFunction = toCharFunction;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Both one and three parameters fail here before anything is appended, so the builder is
        // left untouched when the exception is thrown.
        if (_toCharFunction.getParameters().size() != 2) {
            throw new BqlException(ErrorCode.TO_CHAR_PARS_IS_2.getCode(), null);
        }
        sqlBuilder.appendSql("TO_CHAR(");
        generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
