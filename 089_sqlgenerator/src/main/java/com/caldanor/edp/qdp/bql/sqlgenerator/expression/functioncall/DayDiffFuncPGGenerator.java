/*
 * Renders a day-difference call as a subtraction of two PostgreSQL dates, (DATE(end) -
 * DATE(start)), which yields a whole number of days.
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

public class DayDiffFuncPGGenerator extends DayDiffFunctionGenerator {
    private DayDiffFunction dayDiffFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public DayDiffFuncPGGenerator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayDiffFunction, generatorFactory);
        this.dayDiffFunction = dayDiffFunction;
        this.generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dayDiffFunction.getParameters();
        // Exactly two parameters are expected, start first and end second. Any other count throws
        // before anything is written.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(), null);
        }
        ScalarExpression startDatePar = pars.get(0);
        // Generators for both parameters are fetched before any text is written.
        AbstractNodeGenerator startDateParGenerator = startDatePar.getNodeGenerator(generatorFactory);

        ScalarExpression endDatePar = pars.get(1);
        AbstractNodeGenerator endDateParGenerator = endDatePar.getNodeGenerator(generatorFactory);

        // The end date is written first even though it is the second parameter, so a later end
        // gives a positive result: a start on a Monday and an end on the Thursday of the same week
        // give 3. DATE drops any time of day before subtracting, and the outer parentheses keep
        // the difference grouped when it is embedded in a larger expression.
        sqlBuilder.appendSql("(DATE(");
        endDateParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") - DATE(");
        startDateParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("))");
    }
}
