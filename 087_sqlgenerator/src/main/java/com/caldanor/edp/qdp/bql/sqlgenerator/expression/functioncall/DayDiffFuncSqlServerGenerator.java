/*
 * Renders the day-difference function as SQL Server DATEDIFF with the day datepart. It checks the
 * number of parameters first, then lets the inherited parameter writer emit the arguments between
 * the prefix and the closing parenthesis.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DayDiffFuncSqlServerGenerator extends DayDiffFunctionGenerator{
  private DayDiffFunction dayDiffFunction;
  private AbstractNodeGeneratorFactory generatorFactory;

  public DayDiffFuncSqlServerGenerator(DayDiffFunction dayDiffFunction ,AbstractNodeGeneratorFactory generatorFactory){
    super(dayDiffFunction,generatorFactory);
    this.dayDiffFunction=dayDiffFunction;
    this.generatorFactory=generatorFactory;
  }

  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    java.util.List<ScalarExpression> pars = dayDiffFunction.getParameters();
    // Exactly two parameters are accepted, and any other count throws DAY_DIFF_PARS_IS_2 before
    // any SQL is appended.
    if (pars.size() != 2) {
      throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(),null);
    }
    // DATEDIFF(day, start, end) counts day boundaries from start to end. With the BQL parameters a
    // and b in that order, the result is b minus a in days, for example 2024-01-01 to 2024-01-03
    // gives 2.
    sqlBuilder.appendSql("DATEDIFF(day, ");
    super.generateFunctionParameters(context,sqlBuilder);
    sqlBuilder.appendSql(")");
  }
}
