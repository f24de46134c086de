/*
 * Writes a negated boolean expression as the NOT keyword followed by the inner expression, which
 * is rendered by the generator its node returns from the stored factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanNotExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BooleanNotExpressionGenerator extends AbstractNodeGenerator {

    private BooleanNotExpression _boolNotExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BooleanNotExpressionGenerator(BooleanNotExpression boolNotExp, AbstractNodeGeneratorFactory generatorFactory) {
        _boolNotExp = boolNotExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // The keyword and its trailing space go out before the operand. No brackets are added, so
        // grouping follows the inner node; a parenthesis node yields NOT (a OR b).
        sqlBuilder.appendSql("NOT ");

        BooleanExpression boolExp = _boolNotExp.getExpression();

        AbstractNodeGenerator boolExpGenerator = boolExp.getNodeGenerator(_generatorFactory);
        // The inner generator appends straight after the keyword into the same builder.
        boolExpGenerator.generateSql(context, sqlBuilder);
    }

}
