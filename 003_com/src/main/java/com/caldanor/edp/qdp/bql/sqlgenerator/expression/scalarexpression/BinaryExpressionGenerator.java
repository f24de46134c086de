/*
 * Renders a binary scalar expression as infix SQL. The left operand's generator writes into the
 * shared SqlBuilder first, then an operator padded by single spaces, then the right operand's
 * generator writes into the same builder. The operator is the factory's string splicer when the
 * node is an addition with a string literal on either side; otherwise it is the symbol from
 * BinaryExpressionTypeHelper. Each operand gets its generator from the same factory, so nested
 * expressions recurse through this path.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpressionType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.StringLiteral;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BinaryExpressionGenerator extends AbstractNodeGenerator {
    private BinaryExpression _binaryExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BinaryExpressionGenerator(BinaryExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
        _binaryExp = exp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        ScalarExpression firstExp = _binaryExp.getFirstExpression();
        AbstractNodeGenerator firstExpGenerator = firstExp.getNodeGenerator(_generatorFactory);
        firstExpGenerator.generateSql(context, sqlBuilder);
        // The operand generators append directly, so the left, operator, right order fixes the
        // text: name + 'x' yields the name, then " <splicer> ", then the literal.
        if (IsStringSplicer()) {
            String splicer = _generatorFactory.getStringSplicer();
            sqlBuilder.appendSql(String.format(" %s "/*IGNORECHECK*/, splicer));
        } else {
            String typeString = new BinaryExpressionTypeHelper().generateSpecificType(_binaryExp.getBinaryExpressionType());
            sqlBuilder.appendSql(String.format(" %s "/*IGNORECHECK*/, typeString));
        }
        ScalarExpression secondExp = _binaryExp.getSecondExpression();
        AbstractNodeGenerator secondExpGenerator = secondExp.getNodeGenerator(_generatorFactory);
        secondExpGenerator.generateSql(context, sqlBuilder);
    }

    /**
     * Only a direct StringLiteral operand counts, so an Add whose operands are both non-literal
     * expressions still takes the "+" path.
     */
    private boolean IsStringSplicer() {
        boolean joinsStrings = false;
        if (_binaryExp.getBinaryExpressionType() == BinaryExpressionType.Add
                && (_binaryExp.getFirstExpression() instanceof StringLiteral
                || _binaryExp.getSecondExpression() instanceof StringLiteral)) {
            joinsStrings = true;
        }
        return joinsStrings;

    }
}
