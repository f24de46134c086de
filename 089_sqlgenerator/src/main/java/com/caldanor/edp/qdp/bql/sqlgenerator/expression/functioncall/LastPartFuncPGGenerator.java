/*
 * Renders a two-argument last-part call as PostgreSQL SQL. generateSql reads the string and
 * substring parameters from the function node and gets each one's generator from the factory. It
 * then writes the string's SQL four times and the substring's SQL twice into the shared builder,
 * so both expressions are repeated in the output rather than referenced once.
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

public class LastPartFuncPGGenerator extends LastPartFunctionGenerator {
    private LastPartFunction lastPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public LastPartFuncPGGenerator(LastPartFunction lastPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lastPartFunction, generatorFactory);
        this.lastPartFunction = lastPartFunction;
        this.generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = lastPartFunction.getParameters();
        // Any count other than exactly two parameters is rejected before anything is appended, so
        // the builder is left unchanged when this error is thrown.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);
        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);

        // Text after the last occurrence of the substring; the whole string when the substring is absent
        sqlBuilder.appendSql("RIGHT(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", CASE STRPOS(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") WHEN 0 THEN LENGTH(");
        parStringGenerator.generateSql(context, sqlBuilder);
        // Reversing both operands turns the last match into the first. For 'a.b.c' and '.',
        // REVERSE gives 'c.b.a' and STRPOS finds 2. Subtracting one keeps 1 character, and RIGHT
        // yields 'c'. For 'abXYcd' and 'XY', STRPOS of 'dcYXba' and 'YX' is 3, which keeps 2
        // characters, 'cd'.
        sqlBuilder.appendSql(") ELSE STRPOS(REVERSE(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("), REVERSE(");
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("))-1 END)");
    }
}
