/*
 * Writes a binary boolean expression as left operand, operator keyword and right operand, in that
 * order, into one shared SqlBuilder. Each operand is rendered by the generator its node returns
 * from the stored factory, so nested expressions recurse down to their leaves. The operator text
 * comes from BooleanBinaryExpressionTypeHelper. No brackets are written here, so grouping in the
 * output follows the node tree.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BooleanBinaryExpressionGenerator extends AbstractNodeGenerator {

    private BooleanBinaryExpression _boolBinaryExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BooleanBinaryExpressionGenerator(BooleanBinaryExpression boolBinaryExp, AbstractNodeGeneratorFactory generatorFactory) {
        _boolBinaryExp = boolBinaryExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        BooleanExpression firstBoolExp = _boolBinaryExp.getFirstExpression();

        AbstractNodeGenerator firstBoolExpGenerator = firstBoolExp.getNodeGenerator(_generatorFactory);
        firstBoolExpGenerator.generateSql(context, sqlBuilder);

        BooleanBinaryExpressionType boolBinaryExpType = _boolBinaryExp.getBinaryExpressionType();
        // A fresh helper is built on each call; a type other than And or Or throws BqlException,
        // and the left operand has already been appended by then.
        String typeString = new BooleanBinaryExpressionTypeHelper().generateSpecificType(boolBinaryExpType);

        // Spaces on both sides keep the keyword apart from the operands, for example a = 1 AND b =
        // 2.
        sqlBuilder.appendSql(String.format(" %s ", typeString));

        BooleanExpression secondBoolExp = _boolBinaryExp.getSecondExpression();

        AbstractNodeGenerator secondBoolExpGenerator = secondBoolExp.getNodeGenerator(_generatorFactory);
        secondBoolExpGenerator.generateSql(context, sqlBuilder);
    }

}
