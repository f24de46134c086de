/*
 * Renders the text of a string before the first occurrence of a separator, for DB2. With exactly
 * two parameters, string then separator, it emits SUBSTR4 from position 1, taking its length from
 * a CASE on INSTR4. The length is the whole LENGTH4 when the separator is absent, and otherwise
 * the found position minus one.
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

public class FirstPartFuncDB2Generator extends FirstPartFunctionGenerator {
    private FirstPartFunction firstPartFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public FirstPartFuncDB2Generator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(firstPartFunction, generatorFactory);
        this.firstPartFunction = firstPartFunction;
        this.generatorFactory = generatorFactory;
    }


    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = firstPartFunction.getParameters();
        // Any other parameter count raises FIRST_PART_PARS_IS_2.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);


        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);


        // The string expression is generated four times and the separator twice, so each appears
        // repeatedly in the SQL. Example: 'ab,cd' with ',' finds position 3 and yields length 2,
        // giving 'ab'; 'abc' without ',' gets 0 and keeps all 3 characters.
        sqlBuilder.appendSql("SUBSTR4(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(", 1, CASE INSTR4(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        // A separator at position 1 gives length 0, so the result is an empty string.
        sqlBuilder.appendSql(") WHEN 0 THEN LENGTH4(");
        parStringGenerator.generateSql(context, sqlBuilder);

        sqlBuilder.appendSql(") ELSE INSTR4(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);

        sqlBuilder.appendSql(")-1 end)");
    }
}
