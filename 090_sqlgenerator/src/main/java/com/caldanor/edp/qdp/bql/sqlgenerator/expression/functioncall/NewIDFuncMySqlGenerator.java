/*
 * Renders the new-ID function as MySQL UUID(...), with whatever the parent's
 * generateFunctionParameters emits for the node placed between the parentheses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NewIDFuncMySqlGenerator extends NewIDFunctionGenerator {

  private NewIDFunction _newIDFunc;
  private AbstractNodeGeneratorFactory _generatorFactory;

  /**
   * NewIDFunction节点生成辅助类
   */
  public NewIDFuncMySqlGenerator(NewIDFunction newIDFunc,
      AbstractNodeGeneratorFactory generatorFactory) {
    super(newIDFunc, generatorFactory);
    this._newIDFunc = newIDFunc;
    this._generatorFactory = generatorFactory;
  }

  /**
   * 由当前语义树newIDFunction节点生成对应SQL语句
   */
  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

    sqlBuilder.appendSql("UUID("); // 写入sql语句头

    // No parameter count is checked here, so the output depends entirely on what the parent writes
    // for the node's parameter list.
    super.generateFunctionParameters(context, sqlBuilder);

    sqlBuilder.appendSql(")"); // 写入sql语句尾
  }

}
