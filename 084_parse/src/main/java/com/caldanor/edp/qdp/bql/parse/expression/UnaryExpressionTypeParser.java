/*
 * Maps a Druid unary operator to the BQL UnaryExpressionType: Plus becomes Positive, Negative
 * stays Negative and Compl becomes BitwiseNot, while any other operator raises BqlException naming
 * it.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLUnaryOperator;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

/**
 * 解析一元运算符
 *
 * @see com.alibaba.druid.sql.ast.expr.SQLUnaryOperator
 */
public class UnaryExpressionTypeParser {

    private SQLUnaryOperator sqlUnaryOperator;

    public UnaryExpressionTypeParser(SQLUnaryOperator sqlUnaryOperator, ParseContext context) {
        this.sqlUnaryOperator = sqlUnaryOperator;
    }

    public UnaryExpressionType parse() {
        switch (sqlUnaryOperator){
            case Plus:
                return UnaryExpressionType.Positive;
            case Negative:
                return UnaryExpressionType.Negative;
            case Compl:
                return UnaryExpressionType.BitwiseNot;
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_UNARY_OPERATOR.getCode(), new String[]{sqlUnaryOperator.toString()});
        }
    }
}
