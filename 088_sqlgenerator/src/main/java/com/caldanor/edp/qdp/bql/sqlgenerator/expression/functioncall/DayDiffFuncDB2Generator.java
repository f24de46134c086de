/*
 * Renders a day difference between two dates for DB2. It requires exactly two parameters, start
 * then end, and wraps the date subtraction in CHAR and in TIMESTAMPDIFF with a fixed first
 * argument of 16.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class DayDiffFuncDB2Generator extends DayDiffFunctionGenerator {
    private DayDiffFunction dayDiffFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public DayDiffFuncDB2Generator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayDiffFunction, generatorFactory);
        this.dayDiffFunction = dayDiffFunction;
        this.generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dayDiffFunction.getParameters();
        // Any other parameter count raises DAY_DIFF_PARS_IS_2 before any SQL is written.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(), null);
        }
        ScalarExpression startDatePar = pars.get(0);
        AbstractNodeGenerator startDateParGenerator = startDatePar.getNodeGenerator(generatorFactory);
        ScalarExpression endDatePar = pars.get(1);
        AbstractNodeGenerator endDateParGenerator = endDatePar.getNodeGenerator(generatorFactory);

        //将日期相减，取其天数，不取时分秒
        sqlBuilder.appendSql("TIMESTAMPDIFF(16, CHAR(");
        // Output order is the reverse of parameter order: for start s and end e the text is
        // TIMESTAMPDIFF(16, CHAR(e - s)), so the end date is the minuend. Swapping the two
        // parameters flips the sign of the result.
        endDateParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(" - ");
        startDateParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("))");
    }
}
