/*
 * Writes a BETWEEN or NOT BETWEEN test over three scalar expressions. The order is first operand,
 * keyword, lower bound, the word AND, upper bound. Each operand is rendered by its own generator
 * from the stored factory into the shared SqlBuilder. The keyword comes from
 * BooleanTernaryExpressionTypeHelper.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BooleanTernaryExpressionGenerator extends AbstractNodeGenerator {

    private BooleanTernaryExpression _boolTernaryExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BooleanTernaryExpressionGenerator(BooleanTernaryExpression boolTernaryExp, AbstractNodeGeneratorFactory generatorFactory) {
        _boolTernaryExp = boolTernaryExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        ScalarExpression firstExp = _boolTernaryExp.getFirstExpression();

        AbstractNodeGenerator firstExpGenerator = firstExp.getNodeGenerator(_generatorFactory);
        firstExpGenerator.generateSql(context, sqlBuilder);

        BooleanTernaryExpressionType boolTernaryExpType = _boolTernaryExp.getTernaryExpressionType();
        // An unmapped ternary type throws BqlException, and the first operand has already been
        // appended by then.
        String typeString = new BooleanTernaryExpressionTypeHelper().generateSpecificType(boolTernaryExpType);

        // Spaces on both sides separate the keyword from the tested operand and the lower bound.
        sqlBuilder.appendSql(" " + typeString + " ");

        ScalarExpression secondExp = _boolTernaryExp.getSecondExpression();

        AbstractNodeGenerator secondExpGenerator = secondExp.getNodeGenerator(_generatorFactory);
        secondExpGenerator.generateSql(context, sqlBuilder);

        // This fixed AND is part of the BETWEEN syntax, not a boolean conjunction. With operands
        // x, 1 and 10 and type NotBetween, the output is x NOT BETWEEN 1 AND 10.
        sqlBuilder.appendSql(" AND ");

        ScalarExpression thirdExp = _boolTernaryExp.getThirdExpression();

        AbstractNodeGenerator thirdExpGenerator = thirdExp.getNodeGenerator(_generatorFactory);
        // The upper bound is appended last, with nothing after it.
        thirdExpGenerator.generateSql(context, sqlBuilder);
    }

}
