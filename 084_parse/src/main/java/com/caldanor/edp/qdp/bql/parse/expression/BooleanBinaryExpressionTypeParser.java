/*
 * Maps the Druid logical AND and OR operators to BooleanBinaryExpressionType.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLBinaryOperator;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class BooleanBinaryExpressionTypeParser {
    private SQLBinaryOperator sqlBinaryOperator;

    public BooleanBinaryExpressionTypeParser(SQLBinaryOperator sqlBinaryOperator, ParseContext context) {
        this.sqlBinaryOperator = sqlBinaryOperator;
    }

    public BooleanBinaryExpressionType parse() {
        switch (this.sqlBinaryOperator) {
            case BooleanAnd:
                return BooleanBinaryExpressionType.And;
            case BooleanOr:
                return BooleanBinaryExpressionType.Or;
            // Any other operator, including comparisons, throws BqlException with the operator's
            // name.
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_BINARY_OPERATOR.getCode(), new String[]{this.sqlBinaryOperator.toString()});
        }
    }
}
