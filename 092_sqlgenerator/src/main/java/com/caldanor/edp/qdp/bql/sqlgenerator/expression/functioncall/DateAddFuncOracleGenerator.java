/*
 * Writes date addition for Oracle. It first requires three parameters, the first being an
 * identifier, and upper-cases that identifier's name. The name then picks one of two shapes: a
 * month-based call that scales the number, or the date plus a day-second interval built from the
 * number.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;
import java.util.Locale;

/**
 * DATEADD(part, number, date): ADD_MONTHS for years, quarters and months, an interval for the rest.
 */
public class DateAddFuncOracleGenerator extends DateAddFunctionGenerator {
    private DateAddFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DateAddFuncOracleGenerator(DateAddFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _function.getParameters();
        if (pars.size() != 3) {
            throw new BqlException(ErrorCode.DATE_ADD_PARS_IS_3.getCode(), null);
        }
        // The part must be a bare identifier, because its property name, not generated SQL,
        // decides which shape is written.
        if (!(pars.get(0) instanceof IdentifierExpression)) {
            throw new BqlException(ErrorCode.DATE_ADD_PAR_1.getCode(), null);
        }
        // Locale.ROOT makes the upper-casing ignore the default locale, so "month" matches MONTH
        // on any machine.
        String part = ((IdentifierExpression) pars.get(0)).getPropertyName().toUpperCase(Locale.ROOT);
        AbstractNodeGenerator numberGenerator = pars.get(1).getNodeGenerator(_generatorFactory);
        AbstractNodeGenerator dateGenerator = pars.get(2).getNodeGenerator(_generatorFactory);
        // Months per unit are YEAR 12, QUARTER 3 and MONTH 1; null sends any other part to the
        // interval shape. For example, DATEADD(quarter, n, d) gives ADD_MONTHS(d, 3 * (n)).
        String months = part.equals("YEAR") ? "12" : part.equals("QUARTER") ? "3" : part.equals("MONTH") ? "1" : null;
        if (months != null) {
            sqlBuilder.appendSql("ADD_MONTHS(");
            dateGenerator.generateSql(context, sqlBuilder);
            sqlBuilder.appendSql(", " + months + " * (");
            numberGenerator.generateSql(context, sqlBuilder);
            sqlBuilder.appendSql("))");
            return;
        }
        // WEEK becomes DAY with the number times 7, so DATEADD(week, 2, d) gives d +
        // NUMTODSINTERVAL(7 * (2), 'DAY'). Any other part name goes through unchanged as the
        // interval unit.
        String unit = part.equals("WEEK") ? "DAY" : part;
        dateGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(" + NUMTODSINTERVAL(" + (part.equals("WEEK") ? "7 * (" : "("));
        numberGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("), '" + unit + "')");
    }
}
