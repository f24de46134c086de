/*
 * Turns a BQL day-difference call with parameters (start, end) into MySQL DATEDIFF(end, start).
 * The result is the number of days from start to end. MySQL DATEDIFF returns its first argument
 * minus its second, which is why the parameters are written in reverse. For example, start
 * '2008-12-29' and end '2008-12-30' become DATEDIFF('2008-12-30', '2008-12-29'), which gives 1.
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

public class DayDiffFuncMySqlGenerator extends DayDiffFunctionGenerator {
    private DayDiffFunction dayDiffFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public DayDiffFuncMySqlGenerator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayDiffFunction, generatorFactory);
        this.dayDiffFunction = dayDiffFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
    A:select datediff('2008-12-30','2008-12-29'); * 1 *
    B:select datediff('2008-12-29','2008-12-30'); * -1 *
    C:select datediff('2008-12-30 23:59:59','2008-12-30'); * 0 *

    */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dayDiffFunction.getParameters();
        // There must be exactly two parameters. Any other count throws with DAY_DIFF_PARS_IS_2 and
        // writes nothing.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(), null);
        }
        ScalarExpression startDatePar = pars.get(0);
        // Both argument generators are obtained before any text is appended, so a failure while
        // looking up a generator leaves the builder untouched.
        AbstractNodeGenerator startDateParGenerator = startDatePar.getNodeGenerator(generatorFactory);

        ScalarExpression endDatePar = pars.get(1);
        AbstractNodeGenerator endDateParGenerator = endDatePar.getNodeGenerator(generatorFactory);

//        DATEDIFF(expression1,expression2)
//        DATEDIFF(date1, date2) = date1 - date2
        sqlBuilder.appendSql("DATEDIFF(");
        // The end date comes first, so the difference is positive when end is later than start.
        endDateParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        startDateParGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
