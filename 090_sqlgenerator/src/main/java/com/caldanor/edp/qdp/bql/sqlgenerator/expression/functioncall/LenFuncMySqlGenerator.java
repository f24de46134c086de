/*
 * Renders the length function as MySQL CHAR_LENGTH(RTRIM(...)), with the parameters written by the
 * parent's generateFunctionParameters between a fixed head and tail.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LenFuncMySqlGenerator extends LenFunctionGenerator {

  private LenFunction _lenFunction;
  private AbstractNodeGeneratorFactory _generatorFactory;

  /**
   * LenFunction的SqlGenerator辅助生成类
   *
   * @param lenFunction
   */
  public LenFuncMySqlGenerator(LenFunction lenFunction,
      AbstractNodeGeneratorFactory generatorFactory) {
    super(lenFunction, generatorFactory);
    this._lenFunction = lenFunction;
    this._generatorFactory = generatorFactory;
  }

  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    // RTRIM drops trailing spaces before counting, so a value of 'ab' followed by two spaces
    // yields 2.
    sqlBuilder.appendSql("CHAR_LENGTH(RTRIM("); // 写入sql语句头

    /**
     * <pre>
     * length函数用于统计字符串长度,此处使用CHAR_LENGTH的原因在于MySQL的
     * LENGTH是字节长度,而SQLServer的Len是字符数
     * <pre>
     */

    super.generateFunctionParameters(context, sqlBuilder);

    // Closes RTRIM first and then CHAR_LENGTH, matching the two openings written in the head.
    sqlBuilder.appendSql("))"); // 写入sql语句尾
  }

}
