/*
 * Converts a Druid aggregate call into a FunctionCall subclass chosen by function name. The name
 * is stored in upper case. Each argument is parsed through SQLExprParser as a ScalarExpression. An
 * OVER clause, if present, is parsed by SQLOverParser. A flag given at construction is passed to
 * every argument parser.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLOver;
import com.alibaba.druid.sql.ast.expr.SQLAggregateExpr;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AvgFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CountFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FunctionCall;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MaxFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MinFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RowNumberFunction;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SumFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.over.SQLOverParser;

import java.util.List;
import java.util.Locale;

public class SQLAggregateExprParser {
    private SQLAggregateExpr aggregateExpr;
    private ParseContext context;
    /**
     * Defaults to false with the two-argument constructor; the three-argument constructor sets it.
     */
    private boolean is_in_SetClause_NewValueExp = false;

    public SQLAggregateExprParser(SQLAggregateExpr aggregateExpr, ParseContext context)
    {
        this.aggregateExpr=aggregateExpr;
        this.context=context;
    }

    public SQLAggregateExprParser(SQLAggregateExpr aggregateExpr, ParseContext context, boolean is_in_SetClause_NewValueExp)
    {
        // Delegates so that the field assignments happen in one place.
        this(aggregateExpr,context);
        this.is_in_SetClause_NewValueExp = is_in_SetClause_NewValueExp;
    }

    public FunctionCall parse() {
        String methodName = aggregateExpr.getMethodName();
        FunctionCall aggregateFunction = null;

        // The match ignores case and uses Locale.ROOT, so "sum" and "SUM" both pick SumFunction.
        // Names outside the six cases throw UNRECOGNIZED_FUNC_TYPE with the name as written.
        switch (methodName.toUpperCase(Locale.ROOT)) {
            case "AVG":
                aggregateFunction = new AvgFunction();
                break;
            case "COUNT":
                aggregateFunction = new CountFunction();
                break;
            case "MAX":
                aggregateFunction = new MaxFunction();
                break;
            case "MIN":
                aggregateFunction = new MinFunction();
                break;
            case "SUM":
                aggregateFunction = new SumFunction();
                break;
            case "ROW_NUMBER":
                aggregateFunction = new RowNumberFunction();
                break;
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_FUNC_TYPE.getCode(), new String[]{methodName});
        }
        Identifier functionName = new Identifier();
        // The stored name is upper-cased, so a call written as count(x) is recorded as "COUNT".
        functionName.setValue(methodName.toUpperCase(Locale.ROOT));
        aggregateFunction.setFunctionName(functionName);
        List<SQLExpr> arguments = aggregateExpr.getArguments();
        // Arguments are parsed in source order. A call with no arguments, such as ROW_NUMBER(),
        // leaves the parameter list empty.
        if (arguments != null && arguments.size() > 0) {
            for (SQLExpr expr : arguments) {
                // The flag is passed down so that expressions nested inside the arguments are
                // parsed in the same mode.
                SQLExprParser exprParser = new SQLExprParser(expr, this.context, this.is_in_SetClause_NewValueExp);
                ScalarExpression qoParExp = (ScalarExpression) exprParser.parse();
                aggregateFunction.getParameters().add(qoParExp);

            }
        }

        SQLOver over=aggregateExpr.getOver();
        // An OVER clause is attached only when present, for example ROW_NUMBER() OVER (...);
        // otherwise the over clause stays unset.
        if(over!=null)
        {
            SQLOverParser overParser = new SQLOverParser(over,this.context);
            OverClause qoOverClause = overParser.parse();
            aggregateFunction.setOverClause(qoOverClause);
        }

        return aggregateFunction;


    }
}
