/*
 * Generates the Oracle INSERT text for an insert statement, writing each part into the section of
 * an InsertStatementBuilder that is current at the time. A VALUES source with more than one row
 * becomes a multi-table insert: "ALL", then for each row the insert option, target, column list
 * and that row's VALUES, then a closing "SELECT 1 FROM DUAL". Any other source is written once as
 * option, target, optional column list and source. Column entries must be exactly
 * ColumnReferenceExpression or IdentifierExpression; anything else raises a BqlException.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.insert.InsertSource;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.InsertStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class InsertStatementOracleGenerator extends InsertStatementGenerator {
    /**
     * The statement and factory are kept here as well as in the superclass so generateSql can read
     * the statement and create child node generators.
     */
    private InsertStatement _insertStatement;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public InsertStatementOracleGenerator(InsertStatement insertStatement, AbstractNodeGeneratorFactory generatorFactory) {
        super(insertStatement,generatorFactory);
        _insertStatement = insertStatement;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The caller must pass an InsertStatementBuilder; any other SqlBuilder fails this cast
        // with a ClassCastException.
        InsertStatementBuilder builder = (InsertStatementBuilder) sqlBuilder;
        //oracle多值插入：INSERT ALL ... SELECT 1 FROM DUAL
        if (_insertStatement.getInsertSource() instanceof ValuesInsertSource && ((ValuesInsertSource) _insertStatement.getInsertSource()).getRowValues().size() > 1) {
            // Selected once before the loop, so the first row's "ALL", option and target all land
            // in the option-and-target section.
            builder.setCurrentBuilder(builder.getOptionAndTargetBuilder());
            for (int i = 0; i < ((ValuesInsertSource) _insertStatement.getInsertSource()).getRowValues().size(); i++) {
                if (i == 0) {
                    // Written only once, ahead of the first row's option, so the text starts "ALL
                    // <option> <target>...".
                    sqlBuilder.appendSql("ALL ");
                }
                //insertOption//target
                String insertOptionString = new InsertOptionHelper().generateSpecificType(_insertStatement.getInsertOption());
                sqlBuilder.appendSql(insertOptionString + " ");
                // Only the first row runs the target table's generator.
                if (i == 0) {
                    TableReference targetTable = _insertStatement.getTarget();
                    AbstractNodeGenerator targetTableGenerator = targetTable.getNodeGenerator(_generatorFactory);
                    targetTableGenerator.generateSql(context, sqlBuilder);
                } else {
                    // Later rows reuse the name of the first entry in the context's table infos,
                    // plus a space. That list must already hold at least one entry, or get(0)
                    // throws.
                    sqlBuilder.appendSql(context.getTableInfos().get_tableInfos().get(0).getTableName() + " ");
                }

                //Colums
                if (i == 0) {
                    builder.setCurrentBuilder(builder.getColumnsBuilder());
                }
                // A null or empty column list writes no parentheses, only the option, table and
                // VALUES.
                if (_insertStatement.getColumns() != null && _insertStatement.getColumns().size() > 0) {
                    sqlBuilder.appendSql("(");
                    int columnIndex = 0;
                    for (ScalarExpression columnRefExp : _insertStatement.getColumns()) {
                        // Exact class comparison: a subclass of either accepted type fails both
                        // tests and is rejected with the class name in the error.
                        if (columnRefExp.getClass() == ColumnReferenceExpression.class) {
                            AbstractNodeGenerator columnGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
                            columnGenerator.generateSql(context, sqlBuilder);
                        } else if (columnRefExp.getClass() == IdentifierExpression.class) {
                            AbstractNodeGenerator identifierGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
                            identifierGenerator.generateSql(context, sqlBuilder);
                        } else {
                            throw new BqlException(ErrorCode.UNRECOGNIZED_INSERT_COLUMN_TYPE.getCode(), new String[]{columnRefExp.getClass().getName()});
                        }
                        // Adds a separator after every column except the last. With three columns,
                        // indexes 0 and 1 get ", " and index 2 does not; a single column gets
                        // none.
                        if (_insertStatement.getColumns().size() > 1 && columnIndex != _insertStatement.getColumns().size() - 1)
                            sqlBuilder.appendCommaAndSpace();
                        columnIndex++;
                    }
                    sqlBuilder.appendSql(")");
                }
                //VALUES
                builder.setCurrentBuilder(builder.getInsertSourceBuilder());
                InsertSource insertSource = _insertStatement.getInsertSource();
                AbstractNodeGenerator insertSourceGenerator = insertSource.getNodeGenerator(_generatorFactory);
                ((ValuesInsertSourceOracleGenerator)insertSourceGenerator).generateSql(context, sqlBuilder, i);

            }
            if (((ValuesInsertSource) _insertStatement.getInsertSource()).getRowValues().size() > 1) {
                // Closes the multi-row form. For two rows the text is shaped like "ALL <opt>
                // <target>(c1, c2) VALUES (...) <opt> <table>(c1, c2) VALUES (...)  SELECT 1 FROM
                // DUAL".
                sqlBuilder.appendSql(" SELECT 1 FROM DUAL");
            }
        } else {
            // Single-row or non-VALUES source: option, target, columns and source are each written
            // once, each into its own builder section.
            builder.setCurrentBuilder(builder.getOptionAndTargetBuilder());
            //insertOption//target
            String insertOptionString = new InsertOptionHelper().generateSpecificType(_insertStatement.getInsertOption());
            sqlBuilder.appendSql(insertOptionString + " ");
            TableReference targetTable = _insertStatement.getTarget();
            AbstractNodeGenerator targetTableGenerator = targetTable.getNodeGenerator(_generatorFactory);
            targetTableGenerator.generateSql(context, sqlBuilder);
            //Colums
            builder.setCurrentBuilder(builder.getColumnsBuilder());
            if (_insertStatement.getColumns() != null && _insertStatement.getColumns().size() > 0) {
                sqlBuilder.appendSql("(");
                int columnIndex = 0;
                for (ScalarExpression columnRefExp : _insertStatement.getColumns()) {
                    if (columnRefExp.getClass() == ColumnReferenceExpression.class) {
                        AbstractNodeGenerator columnGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
                        columnGenerator.generateSql(context, sqlBuilder);
                    } else if (columnRefExp.getClass() == IdentifierExpression.class) {
                        AbstractNodeGenerator identifierGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
                        identifierGenerator.generateSql(context, sqlBuilder);
                    } else {
                        throw new BqlException(ErrorCode.UNRECOGNIZED_INSERT_COLUMN_TYPE.getCode(), new String[]{columnRefExp.getClass().getName()});
                    }
                    if (_insertStatement.getColumns().size() > 1 && columnIndex != _insertStatement.getColumns().size() - 1)
                        sqlBuilder.appendCommaAndSpace();
                    columnIndex++;
                }
                sqlBuilder.appendSql(")");
            }
            //VALUES
            builder.setCurrentBuilder(builder.getInsertSourceBuilder());
            InsertSource insertSource = _insertStatement.getInsertSource();
            AbstractNodeGenerator insertSourceGenerator = insertSource.getNodeGenerator(_generatorFactory);
            // For a ValuesInsertSource this reaches the two-argument generateSql, which writes
            // every row in one comma-separated VALUES list.
            insertSourceGenerator.generateSql(context, sqlBuilder);
        }
    }
}
