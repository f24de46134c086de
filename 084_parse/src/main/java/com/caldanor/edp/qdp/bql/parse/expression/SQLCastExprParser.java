/*
 * Converts a Druid CAST expression into a CastCall. The operand is parsed through SQLExprParser as
 * a ScalarExpression, and the target type is parsed by the create-table SQLDataTypeParser.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.SQLDataType;
import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLCastExpr;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CastCall;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.createtable.SQLDataTypeParser;

public class SQLCastExprParser {
    private SQLCastExpr castExpr;
    private ParseContext context;

    public SQLCastExprParser(SQLCastExpr castExpr, ParseContext context) {
        this.castExpr = castExpr;
        this.context = context;
    }

    public CastCall parse() {
        SQLExpr expr = this.castExpr.getExpr();
        SQLDataType dataType = this.castExpr.getDataType();
        CastCall qoCastCall = new CastCall();

        // The operand parser is built with the two-argument constructor.
        SQLExprParser exprParser = new SQLExprParser(expr, this.context);
        ScalarExpression qoScalarExp = (ScalarExpression) exprParser.parse();
        qoCastCall.setParameter(qoScalarExp);

        // Reusing the create-table type parser means the same eight types are accepted here, and
        // any other target type throws UNRECOGNIZED_DATA_TYPE.
        SQLDataTypeParser dataTypeParser = new SQLDataTypeParser(dataType, this.context);
        DataTypeReference qoDatafTypeRef =  dataTypeParser.parse();
        qoCastCall.setDataType(qoDatafTypeRef);

        return qoCastCall;
    }
}
