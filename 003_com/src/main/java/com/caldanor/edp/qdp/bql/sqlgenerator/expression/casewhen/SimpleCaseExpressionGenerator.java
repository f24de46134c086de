/*
 * Writes a simple case expression: the opening keyword with the input expression, then each when
 * clause through its own generator in list order, then an optional else branch and the closing
 * keyword. Everything is appended to one shared builder, with the same context passed to each
 * nested generator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen;

import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Writes CASE input WHEN value THEN result ... [ELSE result] END.
 */
public class SimpleCaseExpressionGenerator extends AbstractNodeGenerator {
    private SimpleCaseExpression _caseExpression;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SimpleCaseExpressionGenerator(SimpleCaseExpression caseExpression, AbstractNodeGeneratorFactory generatorFactory) {
        _caseExpression = caseExpression;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The space after CASE separates it from the input expression written next, unlike the
        // searched form, whose clauses supply their own leading space.
        sqlBuilder.appendSql("CASE ");
        _caseExpression.getInputExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        // The text of each branch comes wholly from that clause's generator, so the spacing
        // between the input and the first branch is up to it; with no clauses the text is CASE,
        // the input, and END.
        for (SimpleWhenClause whenClause : _caseExpression.getWhenClauses()) {
            whenClause.getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        }
        // A null else writes nothing, leaving inputs that match no branch to SQL's default result
        // of NULL.
        if (_caseExpression.getElseExpression() != null) {
            sqlBuilder.appendSql(" ELSE ");
            _caseExpression.getElseExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        }
        sqlBuilder.appendSql(" END");
    }
}
