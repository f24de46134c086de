/*
 * Writes a searched case expression in a fixed order: the opening keyword, then each when clause
 * through the generator the factory gives it, then an optional else branch, then the closing
 * keyword. Everything is appended to one shared builder and context.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen;

import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedCaseExpression;
import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SearchedWhenClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Writes CASE WHEN condition THEN result ... [ELSE result] END.
 */
public class SearchedCaseExpressionGenerator extends AbstractNodeGenerator {
    private SearchedCaseExpression _caseExpression;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SearchedCaseExpressionGenerator(SearchedCaseExpression caseExpression, AbstractNodeGeneratorFactory generatorFactory) {
        _caseExpression = caseExpression;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // No space follows CASE because the when clause generator shown here begins its text with
        // " WHEN ".
        sqlBuilder.appendSql("CASE");
        // Clauses are written in list order, which matters because SQL takes the first true
        // condition; an empty list with no else gives just CASE END.
        for (SearchedWhenClause whenClause : _caseExpression.getWhenClauses()) {
            whenClause.getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        }
        // A null else writes nothing, so rows matching no condition get SQL's default result of
        // NULL.
        if (_caseExpression.getElseExpression() != null) {
            sqlBuilder.appendSql(" ELSE ");
            _caseExpression.getElseExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        }
        sqlBuilder.appendSql(" END");
    }
}
