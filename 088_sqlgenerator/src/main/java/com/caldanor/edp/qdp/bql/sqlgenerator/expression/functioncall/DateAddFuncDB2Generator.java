/*
 * Turns DATEADD(unit, number, date) into DB2 date arithmetic. The parameters are checked first
 * (the count, then that the unit is an identifier), and their generators are obtained. The unit
 * name then chooses one of two shapes: adding a duration in days, or wrapping the date in
 * ADD_MONTHS with the number scaled to months.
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

/**
 单纯的实现功能。不处理额外的逻辑了，不然容易混淆。
 实现功能是，支持后面的数字为负的情况。
 */
public class DateAddFuncDB2Generator extends DateAddFunctionGenerator {
    private DateAddFunction dateAddFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public DateAddFuncDB2Generator(DateAddFunction dateAddFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dateAddFunction, generatorFactory);
        this.dateAddFunction = dateAddFunction;
        this.generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dateAddFunction.getParameters();
        // Exactly three parameters are required; otherwise DATE_ADD_PARS_IS_3 is thrown before any
        // SQL is written.
        if (pars.size() != 3) {
            throw new BqlException(ErrorCode.DATE_ADD_PARS_IS_3.getCode(), null);
        }
        ScalarExpression formatPar = pars.get(0);
        ScalarExpression numberPar = pars.get(1);
        ScalarExpression expPar = pars.get(2);

        // The unit must be a bare identifier such as DAY. A literal string or any other expression
        // raises DATE_ADD_PAR_1.
        if (!(formatPar instanceof IdentifierExpression)) {
            throw new BqlException(ErrorCode.DATE_ADD_PAR_1.getCode(), null);
        }
        String formatStr = ((IdentifierExpression) formatPar).getPropertyName();

        AbstractNodeGenerator expParGenerator = expPar.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator numberParGenerator = numberPar.getNodeGenerator(generatorFactory);

        // Matching is case-insensitive because of toUpperCase, so day and Day are accepted.
        // Unknown units raise UNRECOGNIZED_DATE_ADD_PAR with the original spelling.
        switch (formatStr.toUpperCase()) {
            case "DAY":
                //exp + (number) DAY，数字加括号，以兼容负数
                expParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(" + (");
                numberParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(") DAY");
                break;
            case "WEEK":
                // Weeks are converted to days: for a number rendered as -2 and date d, the output
                // is d + ((-2) * 7) DAY.
                expParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(" + ((");
                numberParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(") * 7) DAY");
                break;
            case "MONTH":
                // A bare argument suffices here because the comma already separates the number
                // from the date, so a negative value needs no extra grouping.
                sqlBuilder.appendSql("ADD_MONTHS(");
                expParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendCommaAndSpace();
                numberParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(")");
                break;
            case "QUARTER":
                // Quarters are three months each: QUARTER, 2, d renders as ADD_MONTHS(d, (2) * 3),
                // which is six months.
                sqlBuilder.appendSql("ADD_MONTHS(");
                expParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(", (");
                numberParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(") * 3)");
                break;
            case "YEAR":
                // Years are twelve months each, so YEAR, -1, d gives ADD_MONTHS(d, (-1) * 12).
                sqlBuilder.appendSql("ADD_MONTHS(");
                expParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(", (");
                numberParGenerator.generateSql(context, sqlBuilder);
                sqlBuilder.appendSql(") * 12)");
                break;
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_DATE_ADD_PAR.getCode(), new String[]{formatStr});
        }
    }
}
