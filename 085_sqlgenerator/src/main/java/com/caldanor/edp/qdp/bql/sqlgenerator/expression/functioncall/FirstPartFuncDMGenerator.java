/*
 * Renders the first-part function as a SUBSTR/INSTR/LENGTH expression. The result is the text of
 * the first argument up to the first occurrence of the second argument.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class FirstPartFuncDMGenerator extends FirstPartFunctionGenerator {
    private FirstPartFunction firstPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public FirstPartFuncDMGenerator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(firstPartFunction,generatorFactory);
        this.firstPartFunction = firstPartFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * Output is SUBSTR(s, 1, CASE INSTR(s, sep) WHEN 0 THEN LENGTH(s) ELSE INSTR(s, sep)-1 end).
     * For example, with s='ab-cd' and sep='-', INSTR gives 3, so the length is 2 and the result is
     * 'ab'. With no '-' present, INSTR gives 0 and the whole string is kept. With the separator at
     * position 1, the length is 0 and the result is empty.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = firstPartFunction.getParameters();
        // Exactly two arguments are required; any other count throws BqlException
        // FIRST_PART_PARS_IS_2 before output starts.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);

        // Both generators are reused for every occurrence, so the first argument's SQL is written
        // four times and the separator's SQL twice in the result.
        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);
        sqlBuilder.appendSql("SUBSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", 1, CASE INSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") WHEN 0 THEN LENGTH(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") ELSE INSTR(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(")-1 end)");
    }
}
