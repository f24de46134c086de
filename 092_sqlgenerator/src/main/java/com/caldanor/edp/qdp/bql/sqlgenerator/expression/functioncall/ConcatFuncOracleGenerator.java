/*
 * Writes string concatenation for Oracle as one parenthesised chain. Each parameter is generated
 * by the node generator the factory gives it, and a || separator is put between neighbours.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

/**
 * Oracle's CONCAT takes only two arguments, so the arguments are joined with "||".
 */
public class ConcatFuncOracleGenerator extends ConcatFunctionGenerator {
    private ConcatFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public ConcatFuncOracleGenerator(ConcatFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _function.getParameters();
        // The outer parentheses keep the whole chain one operand when it sits inside a larger
        // expression.
        sqlBuilder.appendSql("(");
        for (int i = 0; i < pars.size(); i++) {
            // The separator goes before every parameter but the first. Three parameters a, b, c
            // give (a || b || c), one parameter gives (a), and an empty list gives ().
            if (i > 0) {
                sqlBuilder.appendSql(" || ");
            }
            pars.get(i).getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        }
        sqlBuilder.appendSql(")");
    }
}
