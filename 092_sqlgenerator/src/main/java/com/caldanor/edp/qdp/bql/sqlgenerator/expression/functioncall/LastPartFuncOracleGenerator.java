/*
 * Writes the Oracle SQL for a function that returns the part of a string after the last occurrence
 * of a separator. generateSql requires exactly two parameters and gets a node generator for each
 * from the factory. It then builds a SUBSTR whose start position comes from an INSTR search that
 * runs backwards from the end of the string. The SQL for each parameter is written out several
 * times rather than once.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class LastPartFuncOracleGenerator extends LastPartFunctionGenerator {
    private LastPartFunction lastPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public LastPartFuncOracleGenerator(LastPartFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        this.lastPartFunction = function;
        this.generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = lastPartFunction.getParameters();
        // Both the string and the separator are required, and any other count stops generation
        // with the LAST_PART_PARS_IS_2 error code.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);
        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);
        // INSTR with -1 finds the last match. Example: for string 'a.b.c' and separator '.', the
        // match is at 4, so the start is 4 + 1 = 5 and the result is 'c'. With no match, the start
        // is 1 and the whole string comes back.
        sqlBuilder.appendSql("SUBSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", CASE INSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", -1) WHEN 0 THEN 1 ELSE INSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", -1) + LENGTH(");
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") END)");
    }
}
