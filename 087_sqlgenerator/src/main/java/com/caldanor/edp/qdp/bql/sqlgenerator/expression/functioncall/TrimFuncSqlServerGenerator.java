/*
 * Renders the trim function as nested SQL Server LTRIM(RTRIM(...)). The inner call removes
 * trailing spaces and the outer call removes leading spaces. The arguments come from the inherited
 * parameter writer.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.TrimFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class TrimFuncSqlServerGenerator extends TrimFunctionGenerator{
  private TrimFunction trimFunction;
  private AbstractNodeGeneratorFactory generatorFactory;

  public TrimFuncSqlServerGenerator(TrimFunction trimFunction ,AbstractNodeGeneratorFactory generatorFactory){
    super(trimFunction,generatorFactory);
    this.trimFunction=trimFunction;
    this.generatorFactory=generatorFactory;
  }

  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    // For '  ab  ', RTRIM gives '  ab' and LTRIM then gives 'ab'. The two closing parentheses
    // appended after the parameters match the two opened here.
    sqlBuilder.appendSql("LTRIM(RTRIM(");
    super.generateFunctionParameters(context,sqlBuilder);
    sqlBuilder.appendSql("))");
  }
}
