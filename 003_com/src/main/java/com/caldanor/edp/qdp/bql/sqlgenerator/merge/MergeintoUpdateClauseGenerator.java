/*
 * Emits the UPDATE SET action of a MERGE branch, rendering each assignment set clause through its
 * factory generator into the action builder, with a separator between clauses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MergeintoUpdateClauseGenerator extends AbstractNodeGenerator {
    private   MergeintoUpdateClause _mergeintoUpdateClause;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public MergeintoUpdateClauseGenerator(MergeintoUpdateClause mergeintoUpdateClause,
                                          AbstractNodeGeneratorFactory generatorFactory)
    {
        this._mergeintoUpdateClause = mergeintoUpdateClause;
        this._generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The keyword is appended before the builder switch, so it goes to whichever builder is
        // current; MergeActionClauseGenerator has already selected the action builder.
        sqlBuilder.appendSql("UPDATE SET ");

        MergeStatementBuilder builder= (MergeStatementBuilder)sqlBuilder;
        // sqlBuilder must be a MergeStatementBuilder, or the cast throws.
        builder.setCurrentBuilder(builder.getActionBuileder());

        for(int i=0;i<_mergeintoUpdateClause.getSetClauses().size();i++){

            AbstractNodeGenerator setClauseNodeGenerator = _mergeintoUpdateClause.getSetClauses().get(i).getNodeGenerator(_generatorFactory);
            setClauseNodeGenerator.generateSql(context,sqlBuilder);

            // Separators go only between set clauses: with two clauses, index 0 gets one and index
            // 1 does not. With no clauses the output is just 'UPDATE SET '.
            if(_mergeintoUpdateClause.getSetClauses().size()>0&&i<_mergeintoUpdateClause.getSetClauses().size()-1){
                sqlBuilder.appendCommaAndSpace();
            }
        }

    }
}
