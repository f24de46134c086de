/*
 * Emits the Oracle MERGE clause " WHEN MATCHED THEN " into the action section of a
 * MergeStatementBuilder, then hands off to the generator for the clause's action, if one exists.
 * The keyword after WHEN comes from actiontype, which the constructor sets to "MATCHED" and the
 * setter can replace before generation.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MatchedClauseOracleGenerator extends MatchedClauseGenerator {
    private MergeActionClause _mergeActionClause;
    private AbstractNodeGeneratorFactory _generatorFactory;
    /**
     * The condition word inserted after " WHEN ". It is read only when generateSql runs, so a
     * change made through setActiontype before then alters the output.
     */
    private String actiontype;

    public String getActiontype() {
        return actiontype;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public MatchedClauseOracleGenerator(MatchedClause _matchSetClause, AbstractNodeGeneratorFactory _generatorFactory) {
        super(_matchSetClause,_generatorFactory);
        this._mergeActionClause = _matchSetClause;
        this._generatorFactory = _generatorFactory;
        this.setActiontype("MATCHED");
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        MergeStatementBuilder builder = (MergeStatementBuilder) sqlBuilder;
        // The action section is selected before anything is appended, so the WHEN text and the
        // action both go there.
        builder.setCurrentBuilder(builder.getActionBuileder());
        sqlBuilder.appendSql(" WHEN "+actiontype);
        sqlBuilder.appendSql(" THEN ");
        // With no action, the output stops at " WHEN MATCHED THEN " and no error is raised.
        if(_mergeActionClause.getAction()!=null)
        {
            AbstractNodeGenerator generator = _mergeActionClause.getAction().getNodeGenerator(_generatorFactory);
            generator.generateSql(context,sqlBuilder);
        }

    }

}
