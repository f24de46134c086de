/*
 * Writes the "WHEN NOT MATCHED THEN" branch of a MERGE statement for the plain not-matched clause,
 * then its action's SQL. The constructor fixes the keyword as "NOT MATCHED". generateSql moves the
 * builder to its action section, appends WHEN, the keyword and THEN, and lets the factory's
 * generator for the action append the rest into the same builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NomatchedClauseDMGenerator extends NomatchedClauseGenerator {
  /**
   * The clause is stored under its action-clause supertype, because generateSql needs only its
   * action.
   */
  private MergeActionClause _mergeActionClause;
  private AbstractNodeGeneratorFactory _generatorFactory;
  /**
   * The keyword that follows WHEN, which can be replaced through the setter before generateSql
   * runs.
   */
  private String  actiontype;
  public String getActiontype() {
    return actiontype;
  }

  public void setActiontype(String actiontype) {
    this.actiontype = actiontype;
  }
  public NomatchedClauseDMGenerator(NomatchedClause _matchSetClause, AbstractNodeGeneratorFactory _generatorFactory) {

    super(_matchSetClause, _generatorFactory);
    this._mergeActionClause = _matchSetClause;
    this._generatorFactory = _generatorFactory;
    setActiontype("NOT MATCHED");
  }

  /**
   * The cast requires a MergeStatementBuilder, and every append below goes to its action section.
   */
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
  {
    ((MergeStatementBuilder)sqlBuilder).setCurrentBuilder(((MergeStatementBuilder)sqlBuilder).getActionBuileder());

    // With the default keyword this appends " WHEN NOT MATCHED THEN ".
    sqlBuilder.appendSql(" WHEN " + actiontype);
    sqlBuilder.appendSql(" THEN ");
      // If there is no action, nothing follows THEN.
      if (this._mergeActionClause.getAction() !=null) {
        AbstractNodeGenerator generator = this._mergeActionClause.getAction().getNodeGenerator(_generatorFactory);
        generator.generateSql(context, sqlBuilder);
      }
  }
}
