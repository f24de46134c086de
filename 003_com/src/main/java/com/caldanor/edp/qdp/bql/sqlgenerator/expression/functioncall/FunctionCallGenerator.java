/*
 * Turns a function-call node into SQL text by writing its name, then each parameter as rendered by
 * the generator the factory returns for it, separated by commas inside parentheses, and finally an
 * over clause if one exists. Parameters and the over clause recurse into their own generators with
 * the same context and builder, so nested expressions are written in place, in order.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionCall;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class FunctionCallGenerator extends AbstractNodeGenerator {
  private FunctionCall _functionCall;
  private AbstractNodeGeneratorFactory _generatorFactory;

  public FunctionCallGenerator(FunctionCall functionCall, AbstractNodeGeneratorFactory generatorFactory) {
    this._functionCall = functionCall;
    this._generatorFactory = generatorFactory;
  }

  /**
   * For example, a function named COALESCE with parameters a and b yields COALESCE(a, b); with no
   * parameters it yields COALESCE().
   */
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    sqlBuilder.appendSql(_functionCall.getFunctionName().getValue());
    sqlBuilder.appendSql("(");
    this.generateFunctionParameters(context, sqlBuilder);
    sqlBuilder.appendSql(")");

    // The over clause is appended only when it is set, directly after the closing parenthesis.
    if (_functionCall.getOverClause() != null) {
      AbstractNodeGenerator overClauseGenerator = _functionCall.getOverClause().getNodeGenerator(_generatorFactory);
      overClauseGenerator.generateSql(context, sqlBuilder);
    }
  }

  public void generateFunctionParameters(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    for (int i = 0; i < _functionCall.getParameters().size(); i++) {
      ScalarExpression parExp = _functionCall.getParameters().get(i);
      AbstractNodeGenerator parExpGenerator = parExp.getNodeGenerator(_generatorFactory);
      parExpGenerator.generateSql(context, sqlBuilder);
      // The separator is written only between parameters, so none follows the last one.
      if (_functionCall.getParameters().size() > 1 && i != _functionCall.getParameters().size() - 1) {
        sqlBuilder.appendCommaAndSpace();
      }
    }
  }
}
