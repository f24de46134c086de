/*
 * Wraps an inner query expression in parentheses: "(", the inner query's SQL from its own
 * generator, then ")". In the Purpose.Travese pass it copies its binary-query identifier to the
 * inner expression. That way a parenthesized operand of a set operation still reaches the same
 * first-context map entry.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryParenthesisExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.Purpose;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class QueryParenthesisExpressionGenerator extends AbstractNodeGenerator {
    private QueryParenthesisExpression _queryParenthesisExp;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public QueryParenthesisExpressionGenerator(QueryParenthesisExpression queryParenthesisExp,
                                               AbstractNodeGeneratorFactory generatorFactory) {
        _queryParenthesisExp = queryParenthesisExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("(");
        QueryExpression queryExpression = _queryParenthesisExp.getQueryExpression();
        // Only a non-null, non-empty identifier is copied; otherwise the inner expression keeps
        // its own. In other passes nothing is copied.
        if (context.getPurpose() == Purpose.Travese &&
                _queryParenthesisExp.getBinaryQueryIdentifier() != null &&
                !_queryParenthesisExp.getBinaryQueryIdentifier().equals("")) {
            queryExpression.setBinaryQueryIdentifier(_queryParenthesisExp.getBinaryQueryIdentifier());
        }
        AbstractNodeGenerator queryExpGenerator = queryExpression.getNodeGenerator(_generatorFactory);
        queryExpGenerator.generateSql(context, sqlBuilder);
        // The closing parenthesis follows the inner output, so an inner text x becomes "(x)".
        sqlBuilder.appendSql(")");

    }
}
