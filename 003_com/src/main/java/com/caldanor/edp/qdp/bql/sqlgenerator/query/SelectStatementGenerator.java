/*
 * Translates a select statement by routing its query expression into a dedicated builder. The
 * incoming builder must be a SelectStatementBuilder. A QueryExpressionBuilder chosen for the query
 * expression is created, stored on it and made current, and only then does the query expression's
 * generator run. That generator writes into the stored builder, so the setup must come first.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilderUtil;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SelectStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SelectStatementGenerator extends AbstractNodeGenerator {
    private SelectStatement _selectStatement;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SelectStatementGenerator(SelectStatement selectStatement, AbstractNodeGeneratorFactory generatorFactory) {
        _selectStatement = selectStatement;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        QueryExpression queryExp = _selectStatement.getQueryExpression();
        // Throws ClassCastException if the caller passes any other SqlBuilder type.
        SelectStatementBuilder builder = (SelectStatementBuilder) sqlBuilder;
        QueryExpressionBuilder queryExpBuilder = QueryExpressionBuilderUtil.createBuilder(queryExp);
        builder.setQueryExpressionBuilder(queryExpBuilder);
        // The builder is read back through the getter after being set, so the current builder and
        // the generation target are the same object.
        builder.setCurrentBuilder(builder.getQueryExpressionBuilder());
        AbstractNodeGenerator queryExpGenerator = queryExp.getNodeGenerator(_generatorFactory);
        // Output goes to the query-expression builder, not to the sqlBuilder passed in.
        queryExpGenerator.generateSql(context, builder.getQueryExpressionBuilder());
    }
}
