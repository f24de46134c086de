/*
 * Base generator for query expressions that only handles a trailing ORDER BY. It switches the
 * builder to its order-by section and delegates to the order-by clause's generator.
 * QuerySpecificationGenerator extends it and calls it last, after its own from, select, where,
 * group-by and having sections.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class QueryExpressionGenerator extends AbstractNodeGenerator {

    private QueryExpression _queryExpression;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public QueryExpressionGenerator(QueryExpression queryExpression,
                                    AbstractNodeGeneratorFactory generatorFactory) {
        _queryExpression = queryExpression;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The cast runs unconditionally, so the builder must be a QueryExpressionBuilder even when
        // there is no ORDER BY; otherwise a ClassCastException is raised.
        QueryExpressionBuilder builder = (QueryExpressionBuilder) sqlBuilder;

        if (_queryExpression.getOrderByCondition() != null) {
            // The order-by section is selected first so the clause text does not go into whichever
            // section was active before. builder and sqlBuilder are the same object, so passing
            // either reaches that section.
            builder.setCurrentBuilder(builder.getOrderByBuilder());
            OrderByClause orderByClause = _queryExpression.getOrderByCondition();
            AbstractNodeGenerator orderByClauseGenerator = orderByClause.getNodeGenerator(_generatorFactory);
            orderByClauseGenerator.generateSql(context, sqlBuilder);
        }

    }
}
