/*
 * Writes a comparison between two scalar expressions as first operand, operator symbol and second
 * operand into the shared SqlBuilder. Each operand is rendered by its own generator, obtained from
 * the stored factory. The symbol comes from BooleanComparisonTypeHelper, which also covers the
 * outer-join forms *= and =*.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonType;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BooleanComparisonExpressionGenerator extends AbstractNodeGenerator {

    private BooleanComparisonExpression _boolComparisonExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BooleanComparisonExpressionGenerator(BooleanComparisonExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
        _boolComparisonExp = exp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        ScalarExpression firstExp = _boolComparisonExp.getFirstExpression();
        AbstractNodeGenerator firstExpGenerator = firstExp.getNodeGenerator(_generatorFactory);
        firstExpGenerator.generateSql(context, sqlBuilder);

        BooleanComparisonType boolComparisonType = _boolComparisonExp.getComparisonType();
        // A new helper is built per call. An unmapped comparison type throws BqlException after
        // the first operand is already in the builder, which leaves partial SQL there.
        String compareTypeString = new BooleanComparisonTypeHelper().generateSpecificType(boolComparisonType);

        // For Equals with operands a and 1, the output reads a = 1, with single spaces around the
        // symbol.
        sqlBuilder.appendSql(String.format(" %s ", compareTypeString));

        ScalarExpression secondExp = _boolComparisonExp.getSecondExpression();
        AbstractNodeGenerator secondExpGenerator = secondExp.getNodeGenerator(_generatorFactory);
        // The second operand is appended last, directly after the padded symbol.
        secondExpGenerator.generateSql(context, sqlBuilder);
    }

}
