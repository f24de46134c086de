/*
 * Maps Druid arithmetic and bitwise operators to BinaryExpressionType: add, subtract, multiply,
 * divide, modulus, and bitwise and, or and xor. Any other operator throws BqlException.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLBinaryOperator;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class BinaryExpressionTypeParser {
    private SQLBinaryOperator sqlBinaryOperator;

    public BinaryExpressionTypeParser(SQLBinaryOperator sqlBinaryOperator, ParseContext context) {
        this.sqlBinaryOperator = sqlBinaryOperator;
    }

    public BinaryExpressionType parse() {
        // A switch on an enum throws NullPointerException when the operator is null.
        switch (this.sqlBinaryOperator) {
            case Add:
                return BinaryExpressionType.Add;
            case Subtract:
                return BinaryExpressionType.Subtract;
            case Multiply:
                return BinaryExpressionType.Multiply;
            case Divide:
                return BinaryExpressionType.Divide;
            case Modulus:
                return BinaryExpressionType.Modulus;
            case BitwiseAnd:
                return BinaryExpressionType.BitwiseAnd;
            case BitwiseOr:
                return BinaryExpressionType.BitwiseOr;
            case BitwiseXor:
                return BinaryExpressionType.BitwiseXor;
            // Comparison and logical operators also land here; they are mapped by
            // BooleanComparisonTypeParser and BooleanBinaryExpressionTypeParser instead.
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_BINARY_OPERATOR.getCode(), new String[]{this.sqlBinaryOperator.toString()});
        }
    }
}
