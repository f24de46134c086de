/*
 * Writes the UPDATE SET action of a MERGE branch: a comma-separated list of assignments taken from
 * the clause's set clauses, then an optional WHERE condition. Each assignment and the condition is
 * rendered by a generator obtained from the factory, and all of them write into the same builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class MergeintoUpdateClauseDMGenerator extends MergeintoUpdateClauseGenerator {
  private MergeintoUpdateClause _mergeintoUpdateClause;
  private AbstractNodeGeneratorFactory _generatorFactory;

  public MergeintoUpdateClauseDMGenerator(MergeintoUpdateClause mergeintoUpdateClause, AbstractNodeGeneratorFactory generatorFactory) {

    super(mergeintoUpdateClause, generatorFactory);
    this._mergeintoUpdateClause = mergeintoUpdateClause;
    this._generatorFactory = generatorFactory;
  }

  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
  {
    // "UPDATE SET " is appended before the builder is switched to its action section, so it goes
    // to whichever section is current at this point.
    sqlBuilder.appendSql("UPDATE SET ");
    ((MergeStatementBuilder)sqlBuilder).setCurrentBuilder(((MergeStatementBuilder)sqlBuilder).getActionBuileder());
    // A comma goes after every assignment except the last, so three assignments a, b and c give
    // "a, b, c". An empty list leaves just "UPDATE SET ".
    for (int i=0;i<this._mergeintoUpdateClause.getSetClauses().size();i++)
    {
      AbstractNodeGenerator setClauseNodeGenerator = this._mergeintoUpdateClause.getSetClauses().get(i).getNodeGenerator(_generatorFactory);
      setClauseNodeGenerator.generateSql(context, sqlBuilder);
      if(this._mergeintoUpdateClause.getSetClauses().size()>0&&i<(this._mergeintoUpdateClause.getSetClauses().size()-1))
      {
        sqlBuilder.appendCommaAndSpace();
      }
    }
    // The condition is emitted only when present and is followed by one trailing space.
    if(this._mergeintoUpdateClause.getSearchCondition()!=null){
      sqlBuilder.appendSql(" WHERE ");
      AbstractNodeGenerator whereClauseNodeGenerator = this._mergeintoUpdateClause.getSearchCondition().getNodeGenerator(_generatorFactory);
      whereClauseNodeGenerator.generateSql(context, sqlBuilder);
      sqlBuilder.appendSpace();
    }
  }
}
