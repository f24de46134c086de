/*
 * Appends a window clause of the form " OVER(...)" to whatever the builder already holds. Inside
 * the parentheses it writes an optional PARTITION BY list of scalar expressions, then an optional
 * ORDER BY. The ORDER BY items come from the order-by clause's own generator. Every part goes, in
 * this fixed order, into the one builder passed in, and each sub-node is rendered through the
 * shared factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.over;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class OverClauseGenerator extends AbstractNodeGenerator {

    private OverClause _overClause;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public OverClauseGenerator(OverClause overClause,
                               AbstractNodeGeneratorFactory generatorFactory) {
        _overClause = overClause;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // OVER ( [ PARTITION BY value_expression , ... [ n ] ] <over_order_by_clause> )
        sqlBuilder.appendSql(" OVER(");
        // value_expression
        if (_overClause.getPartitions().size() >  0) {
            // PARTITION BY is written only when at least one partition exists. An empty list with
            // no order-by yields just " OVER()".
            sqlBuilder.appendSql("PARTITION BY ");
            for (int i = 0; i < _overClause.getPartitions().size(); i++) {
                // Each partition must be a ScalarExpression, or reading it fails with ClassCastException.
                ScalarExpression scalarExp = _overClause.getPartitions().get(i);
                AbstractNodeGenerator scalarExpGenerator = scalarExp.getNodeGenerator(_generatorFactory);
                scalarExpGenerator.generateSql(context, sqlBuilder);

                // Commas separate the partitions but never trail them. Partitions a and b give
                // "PARTITION BY a, b".
                if (_overClause.getPartitions().size() > 1
                        && i != _overClause.getPartitions().size() - 1) {
                    sqlBuilder.appendCommaAndSpace();
                }
            }
        }
        // over_order_by_clause
        if (_overClause.getOrderByClause() != null) {
            // The leading space keeps ORDER BY apart from the partition list. With no partitions
            // the text reads " OVER( ORDER BY x)".
            sqlBuilder.appendSql(" ORDER BY ");
            AbstractNodeGenerator orderByGenerator = _overClause.getOrderByClause().getNodeGenerator(_generatorFactory);
            orderByGenerator.generateSql(context, sqlBuilder);
        }
        // The closing parenthesis is always written. For example: " OVER(PARTITION BY a ORDER BY b
        // DESC)".
        sqlBuilder.appendSql(")");
    }
}
