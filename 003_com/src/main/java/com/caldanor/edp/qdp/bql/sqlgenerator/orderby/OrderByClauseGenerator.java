/*
 * Writes the items of an ORDER BY clause as a comma-separated list into the given builder. Each
 * item is rendered by the generator the factory returns for it. The ORDER BY keyword itself is not
 * written here; OverClauseGenerator, for one, appends " ORDER BY " before calling in.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.orderby;

import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class OrderByClauseGenerator extends AbstractNodeGenerator {

    private OrderByClause _orderByClause;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public OrderByClauseGenerator(OrderByClause orderByClause,
                                  AbstractNodeGeneratorFactory generatorFactory) {
        _orderByClause = orderByClause;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        for (int i = 0; i < _orderByClause.getOrderByElements().size(); i++) {
            ExpressionWithSortOrder expWithSortOrder =
                    _orderByClause.getOrderByElements().get(i);
            AbstractNodeGenerator expWithSortOrderGenerator = expWithSortOrder.getNodeGenerator(_generatorFactory);
            expWithSortOrderGenerator.generateSql(context, sqlBuilder);

            // A separator follows every item but the last. For three items, indexes 0 and 1 get ",
            // " and index 2 gets none. A single item never gets one, and an empty list writes
            // nothing at all.
            if (_orderByClause.getOrderByElements().size() > 1
                    && i != _orderByClause.getOrderByElements().size() - 1) {
                sqlBuilder.appendCommaAndSpace();
            }
        }

    }
}
