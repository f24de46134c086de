/*
 * Writes one WHEN branch of a MERGE statement into the action part of a MergeStatementBuilder: the
 * action type text, an optional AND condition, THEN, and the nested action. Subclasses differ only
 * in the action type they set in their constructors. The condition and the action are each
 * rendered by a generator obtained from the factory, into the same builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MergeActionClauseGenerator extends AbstractNodeGenerator {
    private MergeActionClause _mergeActionClause;

    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Text placed after WHEN, such as MATCHED. Subclass constructors set it, and it is
     * concatenated as is, so it must be set before generateSql runs.
     */
    private  String actiontype;

    public MergeActionClauseGenerator(MergeActionClause _mergeActionClause, AbstractNodeGeneratorFactory _generatorFactory){
        this._mergeActionClause = _mergeActionClause;
        this._generatorFactory = _generatorFactory;
    }

    public String getActiontype() {
        return actiontype;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        MergeStatementBuilder builder = (MergeStatementBuilder)sqlBuilder;
        // Output is switched to the action builder first, so the WHEN text and the nested nodes
        // land there. sqlBuilder must be a MergeStatementBuilder or the cast throws.
        builder.setCurrentBuilder(builder.getActionBuileder());
        sqlBuilder.appendSql(" WHEN "+actiontype);

        // Without a condition the branch reads, for example, ' WHEN MATCHED THEN ' followed by the
        // action.
        if(_mergeActionClause.getSearchCondition()!=null){
            sqlBuilder.appendSql(" AND ");
                AbstractNodeGenerator generator = _mergeActionClause.getSearchCondition().getNodeGenerator(_generatorFactory);
                generator.generateSql(context,sqlBuilder);
        }


        sqlBuilder.appendSql(" THEN ");

        if(_mergeActionClause.getAction()!=null){
            AbstractNodeGenerator generator = _mergeActionClause.getAction().getNodeGenerator(_generatorFactory);
            generator.generateSql(context,sqlBuilder);
        }

    }
}
