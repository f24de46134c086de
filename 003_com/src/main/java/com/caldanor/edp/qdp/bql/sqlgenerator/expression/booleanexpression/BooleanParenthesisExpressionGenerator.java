/*
 * Wraps a boolean expression in brackets. The inner expression is rendered through its own
 * generator between the opening and closing bracket.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanParenthesisExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BooleanParenthesisExpressionGenerator extends AbstractNodeGenerator {

    private BooleanParenthesisExpression _boolParenthesisExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BooleanParenthesisExpressionGenerator(BooleanParenthesisExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
        _boolParenthesisExp = exp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // The brackets carry no padding, so a OR b becomes (a OR b). The binary and NOT generators
        // add no brackets, so this node is where grouping enters the output.
        sqlBuilder.appendSql("(");

        BooleanExpression boolExp = _boolParenthesisExp.getExpression();

        AbstractNodeGenerator boolExpGenerator = boolExp.getNodeGenerator(_generatorFactory);
        boolExpGenerator.generateSql(context, sqlBuilder);

        // The closing bracket is written only after the inner generator returns, so it is missing
        // if that generator throws.
        sqlBuilder.appendSql(")");
    }

}
