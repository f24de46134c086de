/*
 * Renders a date-add call as PostgreSQL interval arithmetic: the date expression, plus a one-unit
 * INTERVAL multiplied by the amount in parentheses. The unit comes from the first parameter, which
 * must be a bare identifier. QUARTER is written as a month interval multiplied by three.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class DateAddFuncPGGenerator extends DateAddFunctionGenerator {

    private DateAddFunction dateAddFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public DateAddFuncPGGenerator(DateAddFunction dateAddFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dateAddFunction, generatorFactory);
        this.dateAddFunction = dateAddFunction;
        this.generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dateAddFunction.getParameters();
        // Parameters are (unit, amount, date). Any other count is rejected before anything is
        // written.
        if (pars.size() != 3) {
            throw new BqlException(ErrorCode.DATE_ADD_PARS_IS_3.getCode(), null);
        }
        ScalarExpression formatPar = pars.get(0);
        ScalarExpression numberPar = pars.get(1);
        ScalarExpression expPar = pars.get(2);

        // The date is rendered before the unit is checked. If the unit is not an identifier, the
        // builder already holds the date text when the exception is thrown.
        AbstractNodeGenerator expParGenerator = expPar.getNodeGenerator(generatorFactory);
        expParGenerator.generateSql(context, sqlBuilder);

        String formatStr = "";
        if (formatPar instanceof IdentifierExpression) {
            // The identifier's property name is used directly as the interval unit text.
            formatStr = ((IdentifierExpression) formatPar).getPropertyName();
        } else {
            throw new BqlException(ErrorCode.DATE_ADD_PAR_1.getCode(), null);
        }

        switch (formatStr.toUpperCase()) {
            case "QUARTER":
                // Example: (quarter, 2, d) writes d, then a one-month interval times 3 times (2),
                // which is six months.
                sqlBuilder.appendSql(String.format("+ INTERVAL '1 %s' * 3 * (", "month"));
                break;
            default:
                // The unit keeps its original case. Example: (day, 5, d) gives d + INTERVAL '1
                // day' * (5).
                sqlBuilder.appendSql(String.format(" + INTERVAL '1 %s' * (", formatStr));
                break;
        }

        AbstractNodeGenerator numberParGenerator = numberPar.getNodeGenerator(generatorFactory);
        numberParGenerator.generateSql(context, sqlBuilder);
        // The parentheses make an expression used as the amount multiply as a whole.
        sqlBuilder.appendSql(")");
    }
}
