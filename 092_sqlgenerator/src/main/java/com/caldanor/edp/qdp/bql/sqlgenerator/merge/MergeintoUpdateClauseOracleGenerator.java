/*
 * Writes the "UPDATE SET" action of an Oracle MERGE. It joins every set clause's generated text
 * with ", " and, when a search condition exists, adds " WHERE <condition> ". Each child's text
 * comes from the generator the factory returns for it.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MergeintoUpdateClauseOracleGenerator extends MergeintoUpdateClauseGenerator {
    private MergeintoUpdateClause _mergeintoUpdateClause;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public MergeintoUpdateClauseOracleGenerator(MergeintoUpdateClause mergeintoUpdateClause,AbstractNodeGeneratorFactory generatorFactory)  {
        super(mergeintoUpdateClause,generatorFactory);
        _mergeintoUpdateClause = mergeintoUpdateClause;
        _generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){
        // This text is appended before the switch below, so it goes to whichever builder section
        // is current on entry. Only the set clauses and WHERE go to the action section chosen by
        // the switch.
        sqlBuilder.appendSql("UPDATE SET ");
        // The caller must pass a MergeStatementBuilder; any other SqlBuilder fails this cast.
        MergeStatementBuilder builder = (MergeStatementBuilder) sqlBuilder;
        builder.setCurrentBuilder(builder.getActionBuileder());
        for (int i = 0; i < _mergeintoUpdateClause.getSetClauses().size(); i++) {
            AbstractNodeGenerator setClauseNodeGenerator = _mergeintoUpdateClause.getSetClauses().get(i).getNodeGenerator(_generatorFactory);
            setClauseNodeGenerator.generateSql(context,sqlBuilder);
            // Separator after every clause but the last. With two set clauses the output is
            // "UPDATE SET a, b". With none it is just "UPDATE SET ".
            if(_mergeintoUpdateClause.getSetClauses().size() >0 &&
                    i<_mergeintoUpdateClause.getSetClauses().size()-1)
                sqlBuilder.appendCommaAndSpace();
        }
        // The condition is optional. When present it is wrapped as " WHERE <condition> " with a
        // trailing space.
        if(_mergeintoUpdateClause.getSearchCondition() != null){
            sqlBuilder.appendSql(" WHERE ");
            AbstractNodeGenerator whereClauseNodeGenerator =_mergeintoUpdateClause.getSearchCondition().getNodeGenerator(_generatorFactory);
            whereClauseNodeGenerator.generateSql(context,sqlBuilder);
            sqlBuilder.appendSpace();
        }
    }

}
