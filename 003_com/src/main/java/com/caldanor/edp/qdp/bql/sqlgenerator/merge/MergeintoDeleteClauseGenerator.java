/*
 * Emits the DELETE action of a MERGE branch as the bare keyword alone.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeintoDeleteClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MergeintoDeleteClauseGenerator extends AbstractNodeGenerator {
    private MergeintoDeleteClause _mergeintoDeleteClause;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public MergeintoDeleteClauseGenerator(MergeintoDeleteClause _mergeintoDeleteClause, AbstractNodeGeneratorFactory _generatorFactory){
        this._mergeintoDeleteClause = _mergeintoDeleteClause;
        this._generatorFactory = _generatorFactory;
    }
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // No leading space is added here, because MergeActionClauseGenerator appends ' THEN ' just
        // before rendering the action, giving for example ' WHEN MATCHED THEN DELETE'.
        sqlBuilder.appendSql("DELETE");
    }
}
