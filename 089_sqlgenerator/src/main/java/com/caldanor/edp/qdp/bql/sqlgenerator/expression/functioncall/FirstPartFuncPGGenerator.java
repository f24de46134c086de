/*
 * Renders a call that takes the text before the first occurrence of a delimiter as PostgreSQL
 * SPLIT_PART(string, delimiter, 1).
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

public class FirstPartFuncPGGenerator extends FirstPartFunctionGenerator {
    private FirstPartFunction _firstPartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public FirstPartFuncPGGenerator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(firstPartFunction, generatorFactory);
        this._firstPartFunction = firstPartFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        //解析参数列表
        List<ScalarExpression> pars = _firstPartFunction.getParameters();
        // Parameters are (string, delimiter). Any other count throws before anything is written.
        if (pars.size() != 2)
            throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(), null);

        ScalarExpression parString = pars.get(0);
        ScalarExpression parSubString = pars.get(1);

        AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(_generatorFactory);
        // Both generators come from the same factory, so nested expressions inside either argument
        // are also rendered for PostgreSQL.
        AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(_generatorFactory);

        sqlBuilder.appendSql("SPLIT_PART(");
        parStringGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendCommaAndSpace();
        parSubStringGenerator.generateSql(context, sqlBuilder);
        // Field 1 is the part before the first delimiter. SPLIT_PART('a.b.c', '.', 1) gives 'a',
        // and a string that does not contain the delimiter comes back whole.
        sqlBuilder.appendSql(", 1)");
    }
}
