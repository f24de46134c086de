/*
 * Renders the last-part function for DB2, returning the text after the final occurrence of a
 * separator. It checks for exactly two parameters, gets a generator for each from the factory, and
 * writes a SUBSTR4 whose start comes from a CASE over a backward INSTR4 search.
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

public class LastPartFuncDB2Generator extends LastPartFunctionGenerator {
    private LastPartFunction lastPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public LastPartFuncDB2Generator(LastPartFunction lastPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lastPartFunction, generatorFactory);
        this.lastPartFunction = lastPartFunction;
        this.generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = lastPartFunction.getParameters();
        // Any other count, zero included, is rejected before anything is appended, so the builder
        // is left untouched on failure.
        if(pars.size() != 2) {
            throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(),null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);
        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);

        // 取最后一次出现分隔符之后的部分，找不到分隔符时返回整个字符串
        sqlBuilder.appendSql("SUBSTR4(");
        // Each parameter generator runs three times below, so the string and separator expressions
        // each appear verbatim three times in the output.
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", CASE INSTR4(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        // Example with string 'a.b.c' and separator '.': INSTR4 with -1 searches from the end and
        // finds position 4, adding LENGTH4 of 1 gives 5, and SUBSTR4 from 5 yields 'c'; with no
        // match INSTR4 gives 0, the CASE picks 1 and the whole string is returned.
        sqlBuilder.appendSql(", -1) WHEN 0 THEN 1 ELSE INSTR4(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", -1) + LENGTH4(");
        parSubStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") END)");
    }
}
