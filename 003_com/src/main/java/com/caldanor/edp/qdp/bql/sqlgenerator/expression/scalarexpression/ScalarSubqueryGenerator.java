/*
 * Renders a scalar subquery as SQL built in a separate QueryExpressionBuilder and then appended,
 * inside parentheses, as text to the outer builder. On a Travese pass it first installs a fresh
 * BaseGeneratorContext whose parent is the outer one, so the subquery's traversal records into its
 * own scope. On a GenerateSql pass the current context is left in place. The outer context is made
 * current again after the text is appended.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.BaseGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilderUtil;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ScalarSubqueryGenerator extends AbstractNodeGenerator {
    private ScalarSubquery _subquery;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public ScalarSubqueryGenerator(ScalarSubquery subquery, AbstractNodeGeneratorFactory generatorFactory) {
        _subquery = subquery;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        QueryExpression queryExp = _subquery.getQueryExpression();
        // This is saved before any change so that the last line can restore it for the nodes that
        // follow the subquery.
        BaseGeneratorContext preContext = context.getCurrentContext();
        BaseGeneratorContext subQueryContext = null;
        switch (context.getPurpose()) {
            case Travese:
                subQueryContext = new BaseGeneratorContext();
                context.setCurrentContext(subQueryContext);
                context.getCurrentContext().setParentContext(preContext);
                break;
            case GenerateSql:
                break;
            default:
                throw new BqlException(ErrorCode.UNKNOWN_PURPOSE.getCode(), new String[]{context.getPurpose().toString()});
        }

        // The subquery writes into its own builder rather than into sqlBuilder. toSql then renders
        // it with the same context before it is wrapped in "(" and ")".
        QueryExpressionBuilder subqueryExpBuilder = QueryExpressionBuilderUtil.createBuilder(queryExp);
        AbstractNodeGenerator subqueryGenerator = queryExp.getNodeGenerator(_generatorFactory);
        subqueryGenerator.generateSql(context, subqueryExpBuilder);

        sqlBuilder.appendSql("(" + subqueryExpBuilder.toSql(context) + ")");
        context.setCurrentContext(preContext);
    }
}
