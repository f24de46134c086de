/*
 * Emits an Oracle MERGE " WHEN NOT MATCHED THEN " clause for a not-matched-by-target clause into
 * the action section of a MergeStatementBuilder. It then calls the generator of the clause's
 * action when one exists. The keyword after WHEN is taken from actiontype, which the constructor
 * sets to "NOT MATCHED" and which setActiontype may replace.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NomatchedByTargetClauseOracleGenerator extends NomatchedByTargetClauseGenerator {
    private MergeActionClause _mergeActionClause;
    private AbstractNodeGeneratorFactory _generatorFactory;
    /**
     * Read only inside generateSql, so a value set after construction but before generation is the
     * one that appears after " WHEN ".
     */
    private String actiontype;

    public String getActiontype() {
        return actiontype;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public NomatchedByTargetClauseOracleGenerator(NomatchedByTargetClause _matchSetClause, AbstractNodeGeneratorFactory _generatorFactory) {
        super(_matchSetClause,_generatorFactory);
        this._mergeActionClause = _matchSetClause;
        this._generatorFactory = _generatorFactory;
        this.setActiontype("NOT MATCHED");
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The caller must supply a MergeStatementBuilder; the action section is made current so
        // the WHEN text and action are written together.
        MergeStatementBuilder builder = (MergeStatementBuilder) sqlBuilder;
        builder.setCurrentBuilder(builder.getActionBuileder());
        sqlBuilder.appendSql(" WHEN "+actiontype);
        sqlBuilder.appendSql(" THEN ");

        // A null action leaves only " WHEN NOT MATCHED THEN ", without throwing.
        if(_mergeActionClause.getAction()!=null)
        {
            AbstractNodeGenerator generator = _mergeActionClause.getAction().getNodeGenerator(_generatorFactory);
            generator.generateSql(context,sqlBuilder);
        }

    }

}
