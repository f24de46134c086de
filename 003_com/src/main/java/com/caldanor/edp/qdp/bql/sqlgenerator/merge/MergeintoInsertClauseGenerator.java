/*
 * Emits the INSERT action of a MERGE branch: the keyword, then an optional parenthesised column
 * list, then whatever the insert source generator writes. Columns and source are rendered in that
 * order, by generators from the factory, into the same builder that was passed in.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.insert.InsertSource;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoInsertClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MergeintoInsertClauseGenerator extends AbstractNodeGenerator {
    private MergeintoInsertClause _mergeintoInsertClause;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public MergeintoInsertClauseGenerator(MergeintoInsertClause mergeintoInsertClause,
                                          AbstractNodeGeneratorFactory generatorFactory){
        this._mergeintoInsertClause = mergeintoInsertClause;
        this._generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("INSERT ");

        // A null or empty column list leaves out the parentheses entirely, so the output goes
        // straight from 'INSERT ' to the source.
        if(_mergeintoInsertClause.getColumns()!=null&&_mergeintoInsertClause.getColumns().size()>0){
            sqlBuilder.appendSql("(");
            int cloumnIndex = 0;
            for(ColumnReferenceExpression columnRefExp: _mergeintoInsertClause.getColumns()){
                AbstractNodeGenerator columnGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
                columnGenerator.generateSql(context,sqlBuilder);
                // A separator follows every column but the last: for three columns a, b, c,
                // indexes 0 and 1 each get one, giving (a, b, c), while a single column gets none.
                if(_mergeintoInsertClause.getColumns().size() > 1 && cloumnIndex < _mergeintoInsertClause.getColumns().size()-1){
                    sqlBuilder.appendCommaAndSpace();
                }
                cloumnIndex++;
            }
            sqlBuilder.appendSql(")");
        }

        // The insert source is required; it is used without a null check.
        InsertSource insertSouce =  _mergeintoInsertClause.getInsertSource();
        AbstractNodeGenerator insertSouceNodeGenerator = insertSouce.getNodeGenerator(_generatorFactory);
        insertSouceNodeGenerator.generateSql(context,sqlBuilder);

    }
}
