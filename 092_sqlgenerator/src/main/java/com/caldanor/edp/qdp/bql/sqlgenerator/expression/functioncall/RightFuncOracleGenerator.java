package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Oracle form of the right function, written as SUBSTR(text, -LEAST(count, LENGTH(text)), count).
 */
public class RightFuncOracleGenerator extends RightFunctionGenerator {
    private RightFunction _rightFunction=null;
    private AbstractNodeGeneratorFactory _generatorFactory=null;

    public RightFuncOracleGenerator(RightFunction rightFunction, AbstractNodeGeneratorFactory generatorFactory){
        super(rightFunction,generatorFactory);
        _rightFunction = rightFunction;
        _generatorFactory = generatorFactory;
    }
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("SUBSTR(");
        if(_rightFunction.getParameters().size() != 2){
            throw new BqlException(ErrorCode.RIGHT_PARS_IS_2.getCode(),null);
        }
        ScalarExpression par0=_rightFunction.getParameters().get(0);
        AbstractNodeGenerator parExpGenerator =par0.getNodeGenerator(_generatorFactory);
        parExpGenerator.generateSql(context, sqlBuilder);

        sqlBuilder.appendCommaAndSpace();

        ScalarExpression par1 = _rightFunction.getParameters().get(1);
        // The count must be an integer literal, because it is written here as text rather than
        // generated as SQL. parseInt throws if the value does not fit in an
        // int.
        if(!(par1 instanceof IntegerLiteral)){
            throw new BqlException(ErrorCode.RIGHT_PAR_2.getCode(),null);
        }
        int n=Integer.parseInt(((IntegerLiteral) par1).getValue());
        // A negative start counts from the end of the string, capped at the string's length so it
        // never falls before the beginning. Example: count 3 gives the last three characters.
        sqlBuilder.appendSql("-LEAST(" + Integer.toString(n) + ", LENGTH(");
        parExpGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql("))");
        sqlBuilder.appendCommaAndSpace();
        sqlBuilder.appendSql(Integer.toString(n));
        sqlBuilder.appendSql(")");
    }
}
