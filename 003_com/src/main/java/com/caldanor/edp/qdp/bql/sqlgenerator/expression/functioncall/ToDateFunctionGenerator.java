/*
 * Writes a TO_DATE call once the node is shown to carry exactly two parameters. The inherited
 * generateFunctionParameters writes the parameters in order between the parentheses; this class
 * adds only the name and the count rule.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Renders ToDate as TO_DATE(value, format): exactly two parameters, written in node order.
 */
public class ToDateFunctionGenerator extends FunctionCallGenerator {
    private ToDateFunction _toDateFunction;

    public ToDateFunctionGenerator(ToDateFunction toDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(toDateFunction, generatorFactory);
        this._toDateFunction = toDateFunction;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The count check runs before any append, so a node with the wrong number of parameters
        // leaves no partial TO_DATE( text in the builder.
        if (_toDateFunction.getParameters().size() != 2) {
            throw new BqlException(ErrorCode.TO_DATE_PARS_IS_2.getCode(), null);
        }
        sqlBuilder.appendSql("TO_DATE(");
        generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
