/*
 * Spreads an UPDATE statement over the sections of an UpdateStatementBuilder. Before each part is
 * generated, the matching section (target, set, from or where) becomes the current builder. Each
 * child generator receives the same outer builder, so the order of switch then generate must hold.
 * The target and the set clauses are always processed. The FROM and WHERE parts are processed only
 * when present.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.update;

import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.update.SetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.UpdateStatementBuilder;

public class UpdateStatementGenerator extends AbstractNodeGenerator {

    private UpdateStatement _updateStatement;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public UpdateStatementGenerator(UpdateStatement updateStatement, AbstractNodeGeneratorFactory generatorFactory) {
        _updateStatement = updateStatement;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Throws ClassCastException unless the caller passes an UpdateStatementBuilder.
        UpdateStatementBuilder builder = (UpdateStatementBuilder) sqlBuilder;
        builder.setCurrentBuilder(builder.getTargetBuilder());
        TableReference targetTabRef = _updateStatement.getTarget();
        AbstractNodeGenerator targetTabRefGenerator = targetTabRef.getNodeGenerator(_generatorFactory);
        // The target table reference is generated while the target section is current.
        targetTabRefGenerator.generateSql(context, sqlBuilder);

        builder.setCurrentBuilder(builder.getSetBuilder());
        // All set clauses are written while the set section is current, one after another.
        for (int i = 0; i < _updateStatement.getSetClauses().size(); i++) {
            // Every entry of getSetClauses() must be a SetClause, or reading it throws ClassCastException.
            SetClause setClause = _updateStatement.getSetClauses().get(i);
            AbstractNodeGenerator setClauseGenerator = setClause.getNodeGenerator(_generatorFactory);
            setClauseGenerator.generateSql(context, sqlBuilder);
            // A comma and space follow each clause except the last, so three clauses give "x, y,
            // z" and a single clause gets none.
            if (_updateStatement.getSetClauses().size() > 1 && i != _updateStatement.getSetClauses().size() - 1) {
                sqlBuilder.appendCommaAndSpace();
            }
        }

        // When there is no FROM clause, the set section stays current and nothing further is
        // written for FROM.
        if (_updateStatement.getFromClause() != null) {
            builder.setCurrentBuilder(builder.getFromBuilder());
            AbstractNodeGenerator fromClauseGenerator = _updateStatement.getFromClause().getNodeGenerator(_generatorFactory);
            fromClauseGenerator.generateSql(context, sqlBuilder);
        }

        // The where section becomes current only if a WHERE clause exists, so the last section
        // switched to otherwise remains current when the method returns.
        if (_updateStatement.getWhereClause() != null) {
            builder.setCurrentBuilder(builder.getWhereBuilder());
            AbstractNodeGenerator whereClauseGenerator = _updateStatement.getWhereClause().getNodeGenerator(_generatorFactory);
            whereClauseGenerator.generateSql(context, sqlBuilder);
        }
    }
}
