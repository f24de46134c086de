/*
 * Writes the first-part string function for Oracle with SUBSTR, INSTR and LENGTH, after requiring
 * exactly two parameters. Each parameter's generator is fetched once and run several times, so the
 * string's SQL appears four times in the output and the separator's twice.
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

/**
 * FIRSTPART(string, separator): the text before the first separator, or the whole string.
 */
public class FirstPartFuncOracleGenerator extends FirstPartFunctionGenerator {
    private FirstPartFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public FirstPartFuncOracleGenerator(FirstPartFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _function.getParameters();
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(), null);
        }
        // Each generateSql call on these generators appends a fresh copy of that parameter's SQL,
        // which is why one generator serves every place the value is needed.
        AbstractNodeGenerator stringGenerator = pars.get(0).getNodeGenerator(_generatorFactory);
        AbstractNodeGenerator separatorGenerator = pars.get(1).getNodeGenerator(_generatorFactory);
        sqlBuilder.appendSql("SUBSTR(");
        stringGenerator.generateSql(context, sqlBuilder);
        // This CASE yields the length taken from position 1. INSTR gives 0 when the separator is
        // absent, which picks LENGTH and keeps the whole string; otherwise the length is the
        // separator's position minus 1. For example, 'ab-cd' with '-' gives INSTR 3, then length
        // 2, then 'ab'.
        sqlBuilder.appendSql(", 1, CASE INSTR(");
        stringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        separatorGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") WHEN 0 THEN LENGTH(");
        stringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") ELSE INSTR(");
        stringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        separatorGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(") - 1 END)");
    }
}
