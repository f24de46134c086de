/*
 * Writes one select-list item as SQL: the scalar expression is rendered by its own node generator,
 * and then an alias may follow. An explicit column name with a non-empty identifier is rendered
 * through its generator after " AS ". Otherwise, a non-empty result column name is appended as
 * plain text, trimmed to its last 30 characters, but only when the context's current context is
 * the context itself.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SelectScalarExpOracleGenerator extends SelectScalarExpressionGenerator {
    private SelectScalarExpression selectScalarExpression;
    private AbstractNodeGeneratorFactory generatorFactory;

    public SelectScalarExpOracleGenerator(SelectScalarExpression selectScalarExp, AbstractNodeGeneratorFactory generatorFactory) {
        super(selectScalarExp, generatorFactory);
        this.selectScalarExpression = selectScalarExp;
        this.generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        ScalarExpression scalarExp = selectScalarExpression.getExpression();
        AbstractNodeGenerator scalarExpGenerator = scalarExp.getNodeGenerator(generatorFactory);
        scalarExpGenerator.generateSql(context, sqlBuilder);

        // An explicit alias takes priority; a null column name, or one whose identifier value is
        // empty, falls through to the result-column-name branch.
        if (selectScalarExpression.getColumnName() != null && !selectScalarExpression.getColumnName().getIdentifier().getValue().equals("")) {
            sqlBuilder.appendSql(" AS ");
            IdentifierOrValueExpression aliasExp = selectScalarExpression.getColumnName();
            AbstractNodeGenerator aliasExpGenerator = aliasExp.getNodeGenerator(generatorFactory);
            aliasExpGenerator.generateSql(context, sqlBuilder);
        } else if (context.getCurrentContext() == context
                && selectScalarExpression.getResultColumnName() != null
                && !selectScalarExpression.getResultColumnName().equals("")) {//keep only the last 30 characters of a long result column name
            String resultColumnName = selectScalarExpression.getResultColumnName();
            // For example, a 35-character name gives substring(5), which drops the first five
            // characters and keeps characters 5 to 34.
            if (resultColumnName.length() > 30)
                resultColumnName = resultColumnName.substring(resultColumnName.length() - 30);
            // The name is written as given, not through an identifier generator.
            sqlBuilder.appendSql(" AS " + resultColumnName);
        }
    }
}
