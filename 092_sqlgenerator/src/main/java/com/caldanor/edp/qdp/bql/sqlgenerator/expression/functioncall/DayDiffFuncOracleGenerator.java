/*
 * Writes the day difference for Oracle as one truncated date minus another, after requiring
 * exactly two parameters. The outer parentheses keep the subtraction one operand inside larger
 * expressions.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

/**
 * DAYDIFF(start, end): the days between the two dates, TRUNC(end) - TRUNC(start).
 */
public class DayDiffFuncOracleGenerator extends DayDiffFunctionGenerator {
    private DayDiffFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DayDiffFuncOracleGenerator(DayDiffFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _function.getParameters();
        // The count is checked before any text is appended, so a wrong count throws and leaves the
        // builder untouched.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(), null);
        }
        // The second parameter is written first, so a later end date gives a positive count: start
        // on the 1st and end on the 10th gives 10 - 1 = 9. TRUNC drops the time of day, so times
        // on the same two dates do not change the count.
        sqlBuilder.appendSql("(TRUNC(");
        pars.get(1).getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") - TRUNC(");
        pars.get(0).getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("))");
    }
}
