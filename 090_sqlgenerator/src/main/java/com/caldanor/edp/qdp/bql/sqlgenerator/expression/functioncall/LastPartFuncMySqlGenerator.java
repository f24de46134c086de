/*
 * Renders the last-part function as MySQL SUBSTRING_INDEX(string, delimiter, -1), which yields the
 * text after the final delimiter. It checks that exactly two parameters are present, gets a
 * generator for each from the factory, and writes them in order between fixed text into the shared
 * SqlBuilder.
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

import java.util.List;

public class LastPartFuncMySqlGenerator extends LastPartFunctionGenerator {

  private LastPartFunction lastPartFunction;

  //region 构造函数

  /**
   * 初始化LastPartFunction声明类SqlGenerator辅助生成类
   *
   * @param lastPartFunction
   */
  public LastPartFuncMySqlGenerator(LastPartFunction lastPartFunction,
      AbstractNodeGeneratorFactory generatorFactory) {
    super(lastPartFunction, generatorFactory);
    this.lastPartFunction = lastPartFunction;
    // The factory is kept here so generateSql can build generators for both parameter expressions.
    this.generatorFactory = generatorFactory;
  }

  //endregion

  private AbstractNodeGeneratorFactory generatorFactory;

  /**
   * 由当前语义树LastPartFunction节点生成对应SQL语句
   */
  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

    //region 获得参数

    List<ScalarExpression> pars = lastPartFunction.getParameters();
    // The count is checked before anything is appended, so a wrong call leaves the builder
    // untouched.
    if (pars.size() != 2) {
      throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(), null);
    }
    ScalarExpression parString = pars.get(0);
    ScalarExpression parSubString = pars.get(1);

    //endregion

    //region 获得par1与par2的AbstarctsNodeGenerator并调用其generateSql

    AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
    AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);

    sqlBuilder.appendSql("SUBSTRING_INDEX("); // 写入sql语句

    parStringGenerator.generateSql(context, sqlBuilder); // 写入par0

    sqlBuilder.appendCommaAndSpace(); // 写入分隔符

    parSubStringGenerator.generateSql(context, sqlBuilder); // 写入par1

    // A count of -1 makes SUBSTRING_INDEX count delimiters from the right, so 'a.b.c' with '.'
    // gives 'c'.
    sqlBuilder.appendSql(", -1)"); // 写入sql语句

    //endregion
  }
}
