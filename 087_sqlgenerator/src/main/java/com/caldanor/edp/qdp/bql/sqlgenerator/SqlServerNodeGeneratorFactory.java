/*
 * Supplies the SQL Server generators for the query nodes whose SQL differs by dialect. Each getter
 * here builds a new generator around the node it is given and passes this factory along. That
 * generator then resolves its nested expressions through the same factory, so a whole expression
 * tree comes out in SQL Server syntax. getStringSplicer gives the dialect's string-concatenation
 * operator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator;

import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.orderby.ExpressionWithSortOrderSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.orderby.ExpressionWithSortOrderGenerator;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.TrimFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeRefSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFuncSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.DayDiffFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFuncSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.FirstPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFuncSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.LastPartFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToCharFuncSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToCharFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToDateFuncSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.ToDateFunctionGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.TrimFuncSqlServerGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall.TrimFunctionGenerator;

public class SqlServerNodeGeneratorFactory extends AbstractNodeGeneratorFactory {
  /**
   * Column types are written as SQL Server keywords through SqlDataTypeOptionSqlServerHelper, and
   * the base generator's output follows the keyword.
   */
  public SqlDataTypeReferenceGenerator getSqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef) {
    return new SqlDataTypeRefSqlServerGenerator(sqlDataTypeRef,this);
  }

  /**
   * Sortable expressions use the SQL Server variant, which receives this factory for the
   * expression it wraps.
   */
  public ExpressionWithSortOrderGenerator getExpressionWithSortOrderGenerator(ExpressionWithSortOrder expWithSortOrder) {
    return new ExpressionWithSortOrderSqlServerGenerator(expWithSortOrder,this);
  }

  /**
   * ToCharFunction nodes are rendered as FORMAT( followed by the parameters and a closing
   * parenthesis.
   */
  public ToCharFunctionGenerator getToCharFunctionGenerator(ToCharFunction toCharFunction) {
    return new ToCharFuncSqlServerGenerator(toCharFunction,this);
  }

  /**
   * ToDateFunction nodes become CONVERT(DATETIME2, first-parameter), and more than two parameters
   * are rejected.
   */
  public ToDateFunctionGenerator getToDateFunctionGenerator(ToDateFunction toDateFunction) {
    return new ToDateFuncSqlServerGenerator(toDateFunction,this);
  }

  /**
   * FirstPartFunction nodes are built from LEFT, CHARINDEX and LEN and need exactly two
   * parameters.
   */
  public FirstPartFunctionGenerator getFirstPartFunctionGenerator(FirstPartFunction firstPartFunction) {
    return new FirstPartFuncSqlServerGenerator(firstPartFunction,this);
  }
  /**
   * LastPartFunction nodes are built from RIGHT, REVERSE, CHARINDEX and LEN and need exactly two
   * parameters.
   */
  public LastPartFunctionGenerator getLastPartFunctionGenerator(LastPartFunction lastPartFunction) {
    return new LastPartFuncSqlServerGenerator(lastPartFunction,this);
  }
  /**
   * TrimFunction nodes are wrapped in both LTRIM and RTRIM, which strips the leading and the
   * trailing spaces.
   */
  public TrimFunctionGenerator getTrimFunctionGenerator(TrimFunction trimFunction) {
    return new TrimFuncSqlServerGenerator(trimFunction,this);
  }
  /**
   * DayDiffFunction nodes become DATEDIFF(day, ...) and need exactly two parameters.
   */
  public DayDiffFunctionGenerator getDayDiffFunctionGenerator(DayDiffFunction dayDiffFunction) {
    return new DayDiffFuncSqlServerGenerator(dayDiffFunction,this);
  }
  /**
   * SQL Server joins strings with +, so 'a' + 'b' gives 'ab'. Under the default
   * CONCAT_NULL_YIELDS_NULL setting, a NULL operand makes the whole result NULL.
   */
  public String getStringSplicer() {
    return "+";
  }
}
