/*
 * Writes one select-list item as SQL. The expression goes first, through the generator the factory
 * gives for it, and an alias may follow. An explicit, non-empty column name is written through its
 * own generator after " AS ". Failing that, a non-empty result column name is appended as raw
 * text, but only when the context's current context is this same context object.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SelectScalarExpressionGenerator extends AbstractNodeGenerator {
    private SelectScalarExpression _selectScalarExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SelectScalarExpressionGenerator(SelectScalarExpression selectScalarExp, AbstractNodeGeneratorFactory generatorFactory) {
        _selectScalarExp = selectScalarExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        ScalarExpression scalarExp = _selectScalarExp.getExpression();
        AbstractNodeGenerator scalarExpGenerator = scalarExp.getNodeGenerator(_generatorFactory);
        // The expression is written before any alias so the output reads, for example, "a + b AS
        // total".
        scalarExpGenerator.generateSql(context, sqlBuilder);

        // The explicit alias wins; an identifier whose value is the empty string counts as no
        // alias, so the result-column branch below may run instead.
        if (_selectScalarExp.getColumnName() != null && !_selectScalarExp.getColumnName().getIdentifier().getValue().equals("")) {
            sqlBuilder.appendSql(" AS ");
            IdentifierOrValueExpression aliasExp = _selectScalarExp.getColumnName();
            AbstractNodeGenerator aliasExpGenerator = aliasExp.getNodeGenerator(_generatorFactory);
            aliasExpGenerator.generateSql(context, sqlBuilder);
        } else if (context.getCurrentContext() == context && _selectScalarExp.getResultColumnName() != null && !_selectScalarExp.getResultColumnName().equals("")) {
            // The result column name is concatenated as plain text rather than passed to a node
            // generator; the branch requires getCurrentContext() to return this very context,
            // compared by reference.
            sqlBuilder.appendSql(" AS " + _selectScalarExp.getResultColumnName());
        }
    }
}
