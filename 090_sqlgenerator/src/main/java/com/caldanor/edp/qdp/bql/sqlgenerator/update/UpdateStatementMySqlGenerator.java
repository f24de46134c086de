/*
 * Renders an UPDATE for MySQL. Without a FROM clause it defers to the parent's generator.
 * Otherwise the builder must be an UpdateStatementBuilder, and its target, set and where
 * sub-builders are filled by switching the current builder before each part. The target table and
 * FROM tables share the target builder, joined by a comma. The set clauses go to the set builder,
 * comma-separated. A WHERE clause is written only when present.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.update;

import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.update.SetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.UpdateStatementBuilder;

/**
 * 由UpdateStatement语义元素生成MySQL语句
 */
public class UpdateStatementMySqlGenerator extends UpdateStatementGenerator {

  private UpdateStatement _updateStatement;
  private AbstractNodeGeneratorFactory _generatorFactory;

  /**
   * MySQL环境下，通过传递语义元素与工作上下文构建
   */
  public UpdateStatementMySqlGenerator(UpdateStatement updateStatement,
      AbstractNodeGeneratorFactory generatorFactory) {
    super(updateStatement, generatorFactory);
    this._updateStatement = updateStatement;
    this._generatorFactory = generatorFactory;
  }

  /**
   * 由当前语义元素生成目标MySQL语句
   */
  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    //region 如果UpdateStatement无From语句，则使用NOF格式
    if (_updateStatement.getFromClause() == null) {
      // Returning here keeps the cast below from running when there is no FROM clause. With a FROM
      // clause, a builder that is not an UpdateStatementBuilder fails on the cast.
      super.generateSql(context, sqlBuilder);
      return;
    }
    //endregion

    UpdateStatementBuilder builder = (UpdateStatementBuilder) sqlBuilder;

    //region 构建Target

    builder.setCurrentBuilder(builder.getTargetBuilder());

    //构建Target
    TableReference targetTabRef = _updateStatement.getTarget();

    AbstractNodeGenerator targetTabRefGenerator = targetTabRef.getNodeGenerator(_generatorFactory);

    // The target is written while the target builder is current.
    targetTabRefGenerator.generateSql(context, builder);

    //添加分隔符
    builder.appendCommaAndSpace();

    //endregion

    //region 构建From

    AbstractNodeGenerator fromClauseGenerator = _updateStatement.getFromClause()
        .getNodeGenerator(_generatorFactory);
    // The FROM clause is written without switching builders, so it follows the target and comma as
    // one table list.
    fromClauseGenerator.generateSql(context, builder);

    //endregion

    //region 构建Set

    builder.setCurrentBuilder(builder.getSetBuilder());

    for (int i = 0; i < _updateStatement.getSetClauses().size(); i++) {
      SetClause setClause = _updateStatement.getSetClauses().get(i);

      AbstractNodeGenerator setClauseGenerator = setClause.getNodeGenerator(_generatorFactory);
      // sqlBuilder is the same object as builder, so this text goes to the set builder made
      // current above.
      setClauseGenerator.generateSql(context, sqlBuilder);

      //添加分隔符
      if (_updateStatement.getSetClauses().size() > 1 &&
          i != _updateStatement.getSetClauses().size() - 1) {
        // Commas go only between clauses, so three set clauses get two separators and a single
        // clause gets none.
        sqlBuilder.appendCommaAndSpace();
      }
    }

    //endregion

    //region 构建Where

    if (_updateStatement.getWhereClause() != null) {
      // The where builder is switched to only when a WHERE clause exists, so otherwise it stays
      // empty.
      builder.setCurrentBuilder(builder.getWhereBuilder());

      AbstractNodeGenerator whereClauseGenerator = _updateStatement.getWhereClause()
          .getNodeGenerator(_generatorFactory);
      whereClauseGenerator.generateSql(context, builder);
    }

    //endregion
  }
}
