/*
 * Renders the last-part function as a SUBSTR expression whose start position comes from a backward
 * INSTR search. The result is the text of the first argument after the last occurrence of the
 * second argument.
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

public class LastPartFuncDMGenerator extends LastPartFunctionGenerator {
    private LastPartFunction lastPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public LastPartFuncDMGenerator(LastPartFunction lastPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lastPartFunction,generatorFactory);
        this.lastPartFunction = lastPartFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * Output is SUBSTR(s, CASE INSTR(s, sep, -1) WHEN 0 THEN 1 ELSE INSTR(s, sep, -1) +
     * LENGTH(sep) END), where a start of -1 makes INSTR search from the end. For example, with
     * s='a.b.c' and sep='.', the last '.' is at position 4. Adding its length of 1 gives start 5,
     * so the result is 'c'. With no '.' present, the start is 1 and the whole string is returned.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = lastPartFunction.getParameters();
        // Exactly two arguments are required; any other count throws BqlException
        // LAST_PART_PARS_IS_2 before output starts.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);

        // The first argument's SQL is written three times and the separator's SQL three times. One
        // of the separator's copies sits inside LENGTH, so a separator of several characters is
        // skipped as a whole.
        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);
        sqlBuilder.appendSql("SUBSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", CASE INSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", -1) WHEN 0");
        sqlBuilder.appendSql(" THEN 1 ELSE INSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", -1) + LENGTH(");
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") END)");
    }
}
