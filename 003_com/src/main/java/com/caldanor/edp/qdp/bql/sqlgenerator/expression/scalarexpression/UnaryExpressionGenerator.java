/*
 * Renders a unary expression as a prefix operator from UnaryExpressionTypeHelper, followed
 * directly by the operand, which its own generator from the factory writes into the same builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class UnaryExpressionGenerator extends AbstractNodeGenerator {
    private UnaryExpression _unaryExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public UnaryExpressionGenerator(UnaryExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
        _unaryExp = exp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // No space separates operator and operand, so Negative over an identifier price yields
        // -price. A type with no symbol throws before anything is appended.
        String typeString = new UnaryExpressionTypeHelper().generateSpecificType(_unaryExp.getUnaryExpressionType());
        sqlBuilder.appendSql(String.format("%s", typeString));

        ScalarExpression expression = _unaryExp.getExpression();
        AbstractNodeGenerator expressionGenerator = expression.getNodeGenerator(_generatorFactory);
        expressionGenerator.generateSql(context, sqlBuilder);
    }

}
