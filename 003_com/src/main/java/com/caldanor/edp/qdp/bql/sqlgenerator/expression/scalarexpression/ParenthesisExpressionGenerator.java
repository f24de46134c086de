/*
 * Renders a parenthesised expression by writing "(", letting the inner expression's generator from
 * the factory append its SQL into the same builder, and closing with ")".
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ParenthesisExpressionGenerator extends AbstractNodeGenerator {
    private ParenthesisExpression _parenthesisExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public ParenthesisExpressionGenerator(ParenthesisExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
        _parenthesisExp = exp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The brackets come from the node rather than from operator precedence. In (a + b) * c,
        // the grouping survives only because this node wraps a + b, and the inner generator needs
        // no knowledge of it.
        sqlBuilder.appendSql("(");
        ScalarExpression expression = _parenthesisExp.getExpression();
        AbstractNodeGenerator expressionGenerator = expression.getNodeGenerator(_generatorFactory);
        expressionGenerator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
