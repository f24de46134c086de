/*
 * Renders an UPDATE statement into the sections of an UpdateStatementBuilder, switching its
 * current builder so each write goes to the target, set, select or where section. The target table
 * is written first. Without a FROM clause, each set clause and the WHERE clause are rendered by
 * their own generators. With a FROM clause, the assigned columns are listed in parentheses, and a
 * derived query of the new values over the FROM and WHERE clauses follows " = ". The WHERE section
 * then becomes an EXISTS subquery selecting 1 over the same FROM and WHERE.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.update;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.UniqueRowFilter;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.dom.update.SetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.UpdateStatementBuilder;

public class UpdateStatementOracleGenerator extends UpdateStatementGenerator {

    private UpdateStatement _updateStatement;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public UpdateStatementOracleGenerator(UpdateStatement updateStatement, AbstractNodeGeneratorFactory generatorFactory) {
        super(updateStatement, generatorFactory);
        this._updateStatement = updateStatement;
        this._generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)

    {
        // The caller must pass an UpdateStatementBuilder; any other SqlBuilder throws
        // ClassCastException at this cast.
        UpdateStatementBuilder builder = (UpdateStatementBuilder) sqlBuilder;
        builder.setCurrentBuilder(builder.getTargetBuilder());
        TableReference targetTabRef = _updateStatement.getTarget();
        AbstractNodeGenerator targetTabRefGenerator = targetTabRef.getNodeGenerator(_generatorFactory);
        targetTabRefGenerator.generateSql(context, sqlBuilder);
        // builder and sqlBuilder are the same object, so the set clauses generated below land in
        // the set section after this switch.
        builder.setCurrentBuilder(builder.getSetBuilder());

        // With a FROM clause, the set section holds only the column list, so SET a = x.p, b = x.q
        // yields (a, b) here.
        if (_updateStatement.getFromClause() != null)
            builder.appendSql("(");
        for (int i = 0; i < _updateStatement.getSetClauses().size(); i++) {
            if (_updateStatement.getFromClause() == null) {
                SetClause setClause = _updateStatement.getSetClauses().get(i);
                AbstractNodeGenerator setClauseGenerator = setClause.getNodeGenerator(_generatorFactory);
                setClauseGenerator.generateSql(context, sqlBuilder);
            } else {
                // Only the column side of each assignment is written here, and the cast requires
                // every set clause to be an AssignmentSetClause when a FROM clause exists.
                AssignmentSetClause qoAssignmentSetClause = (AssignmentSetClause) _updateStatement.getSetClauses().get(i);
                ScalarExpression scalarExp = qoAssignmentSetClause.getColumn();
                AbstractNodeGenerator scalarExpNodeGenerator = scalarExp.getNodeGenerator(_generatorFactory);
                scalarExpNodeGenerator.generateSql(context,sqlBuilder);
            }
            // The separator goes between items only: for three clauses, commas follow indexes 0
            // and 1 but not 2.
            if (_updateStatement.getSetClauses().size() > 1 && i != _updateStatement.getSetClauses().size() - 1)
                sqlBuilder.appendCommaAndSpace();
        }

        if (_updateStatement.getFromClause() != null)
            builder.appendSql(")");

        if (_updateStatement.getFromClause() != null) {
            // The right-hand side is a new derived table whose query reads the statement's FROM
            // clause, filtered by its WHERE clause, and is rendered by that table's own generator.
            QueryDerivedTable queryDerivedTable = new QueryDerivedTable();
            QuerySpecification qoQuerySpec = new QuerySpecification();
            qoQuerySpec.setFromClause(_updateStatement.getFromClause());
            qoQuerySpec.setFilterCondition(_updateStatement.getWhereClause());

            if (_updateStatement.getSetClauses() != null && _updateStatement.getSetClauses().size() > 0) {
                for (SetClause setClause : _updateStatement.getSetClauses()) {
                    AssignmentSetClause qoAssignmentSetClause = (AssignmentSetClause) setClause;
                    // Each new value becomes one select item in the same order as the columns
                    // listed above, so for (a, b) the query selects x.p and then x.q; no alias is
                    // set on these items.
                    SelectScalarExpression qoSelectScalarExp = new SelectScalarExpression();
                    ScalarExpression qoColumnExp = qoAssignmentSetClause.getNewValue();
                    qoSelectScalarExp.setExpression(qoColumnExp);
                    qoQuerySpec.getSelectElements().add(qoSelectScalarExp);
                }

            }
            qoQuerySpec.setUniqueRowFilter(UniqueRowFilter.NotSpecified);
            queryDerivedTable.setQueryExpression(qoQuerySpec);
            Identifier identifier = new Identifier();
            identifier.setValue("");
            // The derived table gets an identifier with an empty value as its alias, not a null
            // alias.
            queryDerivedTable.setAlias(identifier);
            // The " = " and the derived query go to the select section, kept apart from the column
            // list in the set section.
            builder.setCurrentBuilder(builder.getSelectBuilder());
            builder.appendSql(" = ");
            AbstractNodeGenerator fromClauseGenerator = queryDerivedTable.getNodeGenerator(_generatorFactory);
            fromClauseGenerator.generateSql(context, sqlBuilder);
        }

        if (_updateStatement.getWhereClause() != null) {
            if (_updateStatement.getFromClause() == null) {
                builder.setCurrentBuilder(builder.getWhereBuilder());
                AbstractNodeGenerator whereClauseGenerator = _updateStatement.getWhereClause().getNodeGenerator(_generatorFactory);
                whereClauseGenerator.generateSql(context, sqlBuilder);
            } else {
                builder.setCurrentBuilder(builder.getWhereBuilder());
                // The EXISTS query selects the literal 1 from the same FROM clause under the same
                // WHERE filter, and its closing " )" is appended once the query is rendered.
                builder.appendSql("EXISTS (");
                QuerySpecification qoQuerySpec = new QuerySpecification();
                SelectScalarExpression qoSelectScalarExp = new SelectScalarExpression();
                qoQuerySpec.setFromClause(_updateStatement.getFromClause());
                IntegerLiteral scalarExp = new IntegerLiteral();
                scalarExp.setValue("1");
                qoSelectScalarExp.setExpression(scalarExp);
                qoQuerySpec.setFilterCondition(_updateStatement.getWhereClause());
                qoQuerySpec.getSelectElements().add(qoSelectScalarExp);
                qoQuerySpec.setUniqueRowFilter(UniqueRowFilter.NotSpecified);
                AbstractNodeGenerator whereClauseGenerator = qoQuerySpec.getNodeGenerator(_generatorFactory);
                whereClauseGenerator.generateSql(context, sqlBuilder);
                builder.appendSql(" )");

            }

        }


    }

}
