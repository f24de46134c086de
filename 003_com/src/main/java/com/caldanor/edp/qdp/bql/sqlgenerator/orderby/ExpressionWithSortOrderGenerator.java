/*
 * Writes one ORDER BY item: the SQL of its scalar expression, and then, when a direction is given,
 * a space and ASC or DESC. The expression's generator comes from the shared factory and writes
 * into the same builder, so the keyword lands right after the expression text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.orderby;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.SortOrder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ExpressionWithSortOrderGenerator extends AbstractNodeGenerator {

    private ExpressionWithSortOrder _expWithSortOrder;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public ExpressionWithSortOrderGenerator(ExpressionWithSortOrder expWithSortOrder,
                                            AbstractNodeGeneratorFactory generatorFactory) {
        _expWithSortOrder = expWithSortOrder;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        ScalarExpression exp = _expWithSortOrder.getExpression();
        AbstractNodeGenerator expGenerator = exp.getNodeGenerator(_generatorFactory);
        expGenerator.generateSql(context, sqlBuilder);

        // NotSpecified adds no keyword, so the item reads just "expr". Any other value goes
        // through SortOrderHelper, which throws BqlException for a value it has no entry for.
        if (_expWithSortOrder.getSortOrder() != SortOrder.NotSpecified) {
            String sortOrderString =
                    new SortOrderHelper().generateSpecificType(_expWithSortOrder.getSortOrder());
            sqlBuilder.appendSpace();
            sqlBuilder.appendSql(sortOrderString);
        }
    }
}
