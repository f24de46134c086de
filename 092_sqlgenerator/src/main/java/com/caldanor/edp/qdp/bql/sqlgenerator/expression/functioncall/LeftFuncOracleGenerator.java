/*
 * Writes the Oracle SQL for a left function as SUBSTR(text, 1, count), which takes the first count
 * characters of the text. Generators from the factory turn the two parameters into SQL, text first
 * and count second, so either may be any scalar expression.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LeftFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LeftFuncOracleGenerator  extends LeftFunctionGenerator {

    private LeftFunction leftFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    public LeftFuncOracleGenerator(LeftFunction function,
        AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        this.leftFunction = function;
        this.generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("SUBSTR(");
        // Exactly two parameters are accepted, and any other count throws with the LEFT_PARS_IS_2
        // code after "SUBSTR(" has already been appended.
        if(leftFunction.getParameters().size() != 2){
            throw new BqlException(ErrorCode.LEFT_PARS_IS_2.getCode(),null);
        }
        ScalarExpression par0=leftFunction.getParameters().get(0);
        AbstractNodeGenerator par0Generator =par0.getNodeGenerator(generatorFactory);
        par0Generator.generateSql(context, sqlBuilder);

        // In Oracle, start position 1 is the first character. Example: text 'hello' and count 3
        // give SUBSTR('hello', 1, 3), which is 'hel'.
        sqlBuilder.appendSql(", 1, ");

        ScalarExpression par1 = leftFunction.getParameters().get(1);
        AbstractNodeGenerator par1ExpGenerator =par1.getNodeGenerator(generatorFactory);
        par1ExpGenerator.generateSql(context, sqlBuilder);

        sqlBuilder.appendSql(")");
    }
}
