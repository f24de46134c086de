/*
 * Writes one ORDER BY item for SQL Server into the shared SqlBuilder: the wrapped scalar
 * expression's SQL, then a space, then the sort keyword. The expression's own generator, taken
 * from the factory, writes its SQL first. The keyword comes next from a fresh
 * SortOrderSqlServerHelper, so an unsupported sort order throws only after the expression text is
 * already in the builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.orderby;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.orderby.ExpressionWithSortOrderGenerator;

public class ExpressionWithSortOrderSqlServerGenerator extends ExpressionWithSortOrderGenerator {
    private ExpressionWithSortOrder _expWithSortOrder;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public ExpressionWithSortOrderSqlServerGenerator(ExpressionWithSortOrder expWithSortOrder, AbstractNodeGeneratorFactory generatorFactory) {
        super(expWithSortOrder, generatorFactory);
        _expWithSortOrder = expWithSortOrder;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        ScalarExpression exp = _expWithSortOrder.getExpression();
        //生成值表达式sql
        AbstractNodeGenerator expGenerator = exp.getNodeGenerator(_generatorFactory);
        expGenerator.generateSql(context, sqlBuilder);

        //生成排序表达式
        String sortOrderString = new SortOrderSqlServerHelper().generateSpecificType(_expWithSortOrder.getSortOrder());
        // The space keeps the expression and keyword apart; for example, an expression written as
        // col with Descending gives "col DESC".
        sqlBuilder.appendSpace();
        sqlBuilder.appendSql(sortOrderString);
    }
}
