/*
 * Turns one parsed SQL function call from the Druid library into this project's FunctionCall node.
 * The upper-cased method name picks a FunctionCall subclass, and any name not in the switch
 * becomes a CustomFunction. The name is stored upper-cased as an Identifier. Each argument is then
 * handed to a new SQLExprParser, which gets the same ParseContext and SET-clause flag. Each result
 * is appended in order to the call's parameter list.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLMethodInvokeExpr;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AbsFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CeilingFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CoalesceFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CustomFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FloorFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionCall;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LTrimFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LeftFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LowerFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RTrimFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReplaceFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReverseFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RoundFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.TrimFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.UpperFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

import java.util.List;
import java.util.Locale;

public class SQLMethodInvokeExprParser {
  /**
   * Druid node read by parse; it is not changed here.
   */
  private SQLMethodInvokeExpr sqlMethodInvokeExpr;
  /**
   * Shared with every argument parser, so nested expressions see the same parse state.
   */
  private ParseContext context;
  /**
   * Only forwarded to SQLExprParser for each argument; parse itself does not branch on it.
   */
  private boolean is_in_SetClause_NewValueExp = false;

  /**
   * Leaves the SET-clause flag at its default of false.
   */
  public SQLMethodInvokeExprParser(SQLMethodInvokeExpr sqlMethodInvokeExpr, ParseContext context) {
    this.sqlMethodInvokeExpr = sqlMethodInvokeExpr;
    this.context = context;
  }

  public SQLMethodInvokeExprParser(SQLMethodInvokeExpr sqlMethodInvokeExpr, ParseContext context,
      boolean is_in_SetClause_NewValueExp) {
    // Delegates first so both constructors set the node and context the same way, then overrides
    // the flag.
    this(sqlMethodInvokeExpr, context);
    this.is_in_SetClause_NewValueExp = is_in_SetClause_NewValueExp;
  }

  /**
   * Builds a new object tree on every call, with no caching, so calling twice gives two
   * independent FunctionCall instances.
   */
  public FunctionCall parse() {
    String methodName = sqlMethodInvokeExpr.getMethodName();
    FunctionCall functionCall = null;
    // Locale.ROOT keeps case mapping locale-neutral; under a Turkish default locale, "isnull"
    // would otherwise upper-case to a dotted İ and miss the ISNULL case.
    switch (methodName.toUpperCase(Locale.ROOT)) {
      case "ABS":
        functionCall = new AbsFunction();
        break;
      case "CEILING":
        functionCall = new CeilingFunction();
        break;
      case "COALESCE":
        functionCall = new CoalesceFunction();
        break;
      case "CONCAT":
        functionCall = new ConcatFunction();
        break;
      case "DATEADD":
        functionCall = new DateAddFunction();
        break;
      case "DATEPART":
        functionCall = new DatePartFunction();
        break;
      case "DAY":
        functionCall = new DayFunction();
        break;
      case "DAYDIFF":
        functionCall = new DayDiffFunction();
        break;
      case "FIRSTPART":
        functionCall = new FirstPartFunction();
        break;
      case "FLOOR":
        functionCall = new FloorFunction();
        break;
      case "GETDATE":
        functionCall = new GetDateFunction();
        break;
      case "ISNULL":
        functionCall = new IsNullFunction();
        break;
      case "LASTPART":
        functionCall = new LastPartFunction();
        break;
      case "LEFT":
        functionCall = new LeftFunction();
        break;
      case "LEN":
        functionCall = new LenFunction();
        break;
      case "LOWER":
        functionCall = new LowerFunction();
        break;
      case "LTRIM":
        functionCall = new LTrimFunction();
        break;
      case "MONTH":
        functionCall = new MonthFunction();
        break;
      case "NEWID":
        functionCall = new NewIDFunction();
        break;
      case "REPLACE":
        functionCall = new ReplaceFunction();
        break;
      case "REVERSE":
        functionCall = new ReverseFunction();
        break;
      case "RIGHT":
        functionCall = new RightFunction();
        break;
      case "ROUND":
        functionCall = new RoundFunction();
        break;
      case "RTRIM":
        functionCall = new RTrimFunction();
        break;
      case "SUBSTRING":
        functionCall = new SubStringFunction();
        break;
      case "TO_CHAR":
        functionCall = new ToCharFunction();
        break;
      case "TRIM":
        functionCall = new TrimFunction();
        break;
      case "UPPER":
        functionCall = new UpperFunction();
        break;
      case "YEAR":
        functionCall = new YearFunction();
        break;
      case "DATEDIFF":
        functionCall = new DateDiffFunction();
        break;
      case "TO_DATE":
        functionCall = new ToDateFunction();
        break;
      // Unknown names are not rejected: "myFunc(a)" becomes a CustomFunction named "MYFUNC" with
      // one parameter.
      default:
        functionCall = new CustomFunction();
        break;
    }
    Identifier functionName = new Identifier();
    // Stored upper-cased regardless of source spelling, so "getdate", "GetDate" and "GETDATE" all
    // yield the identifier "GETDATE".
    functionName.setValue(methodName.toUpperCase(Locale.ROOT));
    functionCall.setFunctionName(functionName);
    List<SQLExpr> parameters = sqlMethodInvokeExpr.getParameters();
    // A null or empty argument list, as in GETDATE(), skips the loop and leaves the call's
    // parameter list untouched.
    if (parameters != null && parameters.size() > 0) {
      for (SQLExpr expr : parameters) {
        // A fresh parser per argument; nested calls such as UPPER(LTRIM(x)) come back through this
        // class via SQLExprParser, passing the same context and flag down.
        SQLExprParser exprParser = new SQLExprParser(expr, context, is_in_SetClause_NewValueExp);
        // The cast throws ClassCastException if an argument parses to something other than a
        // ScalarExpression.
        ScalarExpression qoParExp = (ScalarExpression) exprParser.parse();
        // Appending in source order keeps argument positions intact: SUBSTRING(s, 2, 3) stores s,
        // 2 and 3 at indexes 0, 1 and 2.
        functionCall.getParameters().add(qoParExp);
      }
    }
    // Never null: every branch of the switch, including the default, assigns an instance.
    return functionCall;
  }
}
