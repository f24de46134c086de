/*
 * Writes an IS NULL or IS NOT NULL test. The scalar operand is rendered first through its own
 * generator, then a suffix chosen by the node's isNot flag is appended.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanIsNullExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BooleanIsNullExpressionGenerator extends AbstractNodeGenerator {

    private BooleanIsNullExpression _boolIsNullExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public BooleanIsNullExpressionGenerator(BooleanIsNullExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
        _boolIsNullExp = exp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        ScalarExpression scalarExp = _boolIsNullExp.getExpression();
        AbstractNodeGenerator scalarExpGenerator = scalarExp.getNodeGenerator(_generatorFactory);
        // The operand must be written before the suffix, because the test reads operand first in
        // SQL.
        scalarExpGenerator.generateSql(context, sqlBuilder);

        // The optional word carries its own leading space, so both forms stay single-spaced: x IS
        // NULL when isNot is false, x IS NOT NULL when it is true.
        sqlBuilder.appendSql(String.format(" IS%s NULL", _boolIsNullExp.isNot() ? " NOT" : ""));
    }

}
