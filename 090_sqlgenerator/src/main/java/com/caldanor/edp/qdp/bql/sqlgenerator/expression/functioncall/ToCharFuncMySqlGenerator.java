/*
 * Renders to-char as MySQL DATE_FORMAT(value, 'format'). generateSql writes the head, requires
 * exactly two parameters, and writes the first through its own generator. The second parameter
 * must be exactly a StringLiteral; its text is passed through handleFormatString and written in
 * quotes. handleFormatString lowercases the pattern, then handles the year, month and day letters
 * in that order, measuring only the first run of each letter and replacing that token with a MySQL
 * specifier.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.StringLiteral;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ToCharFuncMySqlGenerator extends ToCharFunctionGenerator {

  private ToCharFunction _toCharFunction;
  private AbstractNodeGeneratorFactory _generatorFactory;

  /**
   * ToCharFunction声明类的SqlGenerator辅助生成类
   *
   * @param toCharFunction
   */
  public ToCharFuncMySqlGenerator(ToCharFunction toCharFunction,
      AbstractNodeGeneratorFactory generatorFactory) {
    super(toCharFunction, generatorFactory);
    this._toCharFunction = toCharFunction;
    this._generatorFactory = generatorFactory;
  }

  /**
   * 由当前语义树ToCharFunction节点生成对应SQL语句
   */
  @Override
  public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
    //返回date_format(被转换参数，指定目标类型)
    sqlBuilder.appendSql("DATE_FORMAT("); // 写入sql语句头

    //region tochar函数只允许有两个参数

    if (_toCharFunction.getParameters().size() != 2) // 仅允许2个参数
    {
      // This is thrown after DATE_FORMAT( has already been appended to the builder.
      throw new BqlException(ErrorCode.TO_CHAR_PARS_IS_2.getCode(), null);
    }

    // Any scalar expression is accepted as the value; its own generator writes it.
    ScalarExpression par0 = _toCharFunction.getParameters().get(0);
    AbstractNodeGenerator parExpGenerator = par0.getNodeGenerator(_generatorFactory);
    parExpGenerator.generateSql(context, sqlBuilder); // 写入par0
    // region 写入par1

    sqlBuilder.appendCommaAndSpace();

    ScalarExpression par1 = _toCharFunction.getParameters().get(1);
    // 第二个参数必须是StringLiteral，因为要对字符串内yyyy、mm、dd等进行处理
    if (!par1.getClass().equals(StringLiteral.class)) {
      // Classes are compared for equality, so a subclass of StringLiteral is rejected as well.
      throw new BqlException(ErrorCode.TO_CHAR_PAR_2.getCode(), null);
    }

    //处理参数字符串，只能是形如yy、yyyy等
    String formatString = handleFormatString(((StringLiteral) par1).getValue());
    // 写入par1
    sqlBuilder.appendSql("'" + formatString + "'");
    // endregion

    sqlBuilder.appendSql(")");

    //endregion
  }

  /**
   * 处理MDP中To_Char参数字符串，只能是形如yyyy、mm、dd
   */
  private String handleFormatString(String par1String) {
    //转为小写
    String formatString = par1String.toLowerCase();

    //处理年yy和yyyy
    if (formatString.contains("y")) {
      //获得y的开始和结束位置
      int startIndex = formatString.indexOf("y");
      // The loop starts one past the first letter and extends endIndex while the next character
      // matches. The bound length-1 keeps charAt(i + 1) in range.
      int endIndex = startIndex;

      //找到连续的y
      for (int i = startIndex; i < formatString.length() - 1; i++) {
        char c = formatString.charAt(i + 1);
        if (c == 'y') {
          endIndex = i + 1;
        } else {
          break;
        }
      }

      // Lowercased "yyyy-mm-dd" gives a run from 0 to 3 of length 4, so it becomes "%Y-mm-dd". A
      // run of "yy" becomes "%y". Any other length, such as "yyy", is rejected.
      int y_length = endIndex - startIndex + 1;
      if (y_length == 4) {
        formatString = formatString.replace("yyyy", "%Y");
      } else if (y_length == 2) {
        formatString = formatString.replace("yy", "%y");
      } else {
        // The error carries the caller's original, un-lowercased pattern.
        throw new BqlException(ErrorCode.UNRECOGNIZED_FORMAT_STRING_IN_TOCHAR.getCode(), new String[]{par1String});
      }
    }
    //处理月mm
    if (formatString.contains("m")) {
      //获得m的开始和结束位置
      int startIndex = formatString.indexOf("m");
      int endIndex = startIndex;

      //找到连续的m
      for (int i = startIndex; i < formatString.length() - 1; i++) {
        char c = formatString.charAt(i + 1);
        if (c == 'm') {
          endIndex = i + 1;
        } else {
          break;
        }
      }

      //长度一定要为2
      int m_length = endIndex - startIndex + 1;
      // The month must be exactly "mm". Continuing the example, "%Y-mm-dd" becomes "%Y-%m-dd", and
      // a single "m" throws.
      if (m_length == 2) {
        formatString = formatString.replace("mm", "%m");
      } else {
        throw new BqlException(ErrorCode.UNRECOGNIZED_FORMAT_STRING_IN_TOCHAR.getCode(), new String[]{par1String});
      }
    }
    //处理日dd
    if (formatString.contains("d")) {
      //获得d的开始和结束位置
      int startIndex = formatString.indexOf("d");
      int endIndex = startIndex;

      //找到连续的d
      for (int i = startIndex; i < formatString.length() - 1; i++) {
        char c = formatString.charAt(i + 1);
        if (c == 'd') {
          endIndex = i + 1;
        } else {
          break;
        }
      }

      //长度一定要为2
      int d_length = endIndex - startIndex + 1;
      // Any lone d is measured too, so literal text such as "today" fails here. The example
      // finishes as "%Y-%m-%d".
      if (d_length == 2) {
        formatString = formatString.replace("dd", "%d");
      } else {
        throw new BqlException(ErrorCode.UNRECOGNIZED_FORMAT_STRING_IN_TOCHAR.getCode(), new String[]{par1String});
      }
    }
    // replace substitutes every occurrence of the exact token, while only the first run of each
    // letter was measured.
    return formatString;
  }

}
