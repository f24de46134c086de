/*
 * Emulates "text after the last occurrence of a separator" in SQL Server. It keeps a suffix of the
 * string with RIGHT. The suffix length is the position of the reversed separator within the
 * reversed string, minus one, and the whole string is kept when the separator never occurs.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LastPartFuncSqlServerGenerator extends LastPartFunctionGenerator{
  private LastPartFunction lastPartFunction;
  private AbstractNodeGeneratorFactory generatorFactory;

  public LastPartFuncSqlServerGenerator(LastPartFunction lastPartFunction ,AbstractNodeGeneratorFactory generatorFactory){
    super(lastPartFunction,generatorFactory);
    this.lastPartFunction=lastPartFunction;
    this.generatorFactory=generatorFactory;
  }

  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    java.util.List<ScalarExpression> pars = lastPartFunction.getParameters();
    if (pars.size() != 2) {
      throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(),null);
    }
    //first par is param, second par is substring.
    ScalarExpression parString = pars.get(0);
    ScalarExpression parSubString = pars.get(1);
    // Generators are resolved once and reused, but each generateSql call appends the expression
    // again.
    AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
    AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);
    // The result is RIGHT(s, CASE CHARINDEX(sep, s) WHEN 0 THEN LEN(s) ELSE
    // CHARINDEX(REVERSE(sep), REVERSE(s))-1 END). For s = 'a-b-c' and sep = '-', REVERSE(s) is
    // 'c-b-a', the match is at 2, and RIGHT(s, 1) gives 'c'.
    sqlBuilder.appendSql("RIGHT(");
    parStringGenerator.generateSql(context,sqlBuilder);
    sqlBuilder.appendSql(", CASE CHARINDEX(");
    parSubStringGenerator.generateSql(context,sqlBuilder);
    sqlBuilder.appendCommaAndSpace();
    parStringGenerator.generateSql(context,sqlBuilder);
    // The plain forward CHARINDEX only tests whether the separator is present, and 0 means absent,
    // so LEN(s) keeps the whole string.
    sqlBuilder.appendSql(") WHEN 0 THEN LEN(");
    parStringGenerator.generateSql(context,sqlBuilder);
    // Reversing both strings turns the last occurrence into the first. For a two-character
    // separator '::' in 'ab::cd', the match in 'dc::ba' is at 3, giving RIGHT(s, 2), which is
    // 'cd'.
    sqlBuilder.appendSql(") ELSE CHARINDEX(REVERSE(");
    parSubStringGenerator.generateSql(context,sqlBuilder);
    sqlBuilder.appendSql("), REVERSE(");
    parStringGenerator.generateSql(context,sqlBuilder);
    sqlBuilder.appendSql("))-1 END)");
  }
}
