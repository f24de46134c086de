/*
 * Turns a DELETE statement node into SQL by driving two child generators into separate sections of
 * a DeleteStatementBuilder. The target table goes first into the target section, then the where
 * clause into the where section. Each child generator is obtained from its node through the shared
 * generator factory, and each writes through the same sqlBuilder. So the current-builder switch
 * made before each call decides which section receives that child's text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.delete;

import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.DeleteStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DeleteStatementGenerator extends AbstractNodeGenerator {

    private DeleteStatement _deleteStatement;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DeleteStatementGenerator(DeleteStatement deleteStatement, AbstractNodeGeneratorFactory generatorFactory) {
        _deleteStatement = deleteStatement;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // Callers must pass a DeleteStatementBuilder here; any other SqlBuilder fails with
        // ClassCastException.
        DeleteStatementBuilder builder = (DeleteStatementBuilder)sqlBuilder;

        // builder and sqlBuilder are one object, so this switch applies to the child's writes
        // through sqlBuilder, directing the table text to the target section.
        builder.setCurrentBuilder(builder.getTargetBuilder());
        TableReference targetTableRef=_deleteStatement.getTarget();

        AbstractNodeGenerator targetTableGenerator = targetTableRef.getNodeGenerator(_generatorFactory);
        targetTableGenerator.generateSql(context, sqlBuilder);

        // The switch must precede the where generator, or its text would land in whatever section
        // was current before.
        builder.setCurrentBuilder(builder.getWhereBuilder());

        WhereClause whereClause = _deleteStatement.getWhereClause();
        AbstractNodeGenerator whereClauseGenerator = whereClause.getNodeGenerator(_generatorFactory);
        whereClauseGenerator.generateSql(context, sqlBuilder);

    }

}
