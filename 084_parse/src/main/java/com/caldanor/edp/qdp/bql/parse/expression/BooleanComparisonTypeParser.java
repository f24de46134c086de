/*
 * Maps Druid comparison operators to BooleanComparisonType, and throws BqlException for any
 * operator outside the nine comparisons handled.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLBinaryOperator;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class BooleanComparisonTypeParser {
    private SQLBinaryOperator sqlBinaryOperator;

    public BooleanComparisonTypeParser(SQLBinaryOperator sqlBinaryOperator, ParseContext context) {
        this.sqlBinaryOperator = sqlBinaryOperator;
    }

    public BooleanComparisonType parse() {
        switch (this.sqlBinaryOperator) {
            case Equality:
                return BooleanComparisonType.Equals;
            case GreaterThan:
                return BooleanComparisonType.GreaterThan;
            case GreaterThanOrEqual:
                return BooleanComparisonType.GreaterThanOrEqualTo;
            case LessThan:
                return BooleanComparisonType.LessThan;
            case LessThanOrEqual:
                return BooleanComparisonType.LessThanOrEqualTo;
            // The two not-equal spellings stay distinct: "<>" becomes NotEqualToBrackets and "!="
            // becomes NotEqualToExclamation, so the original form can be told apart later.
            case LessThanOrGreater:
                return BooleanComparisonType.NotEqualToBrackets;
            case NotEqual:
                return BooleanComparisonType.NotEqualToExclamation;
            // The negated forms "!>" and "!<" get their own types rather than being rewritten as
            // "<=" or ">=".
            case NotGreaterThan:
                return BooleanComparisonType.NotGreaterThan;
            case NotLessThan:
                return BooleanComparisonType.NotLessThan;
            // Logical and arithmetic operators land here with UNRECOGNIZED_BINARY_OPERATOR.
            default:
                throw new BqlException(ErrorCode.UNRECOGNIZED_BINARY_OPERATOR.getCode(), new String[]{this.sqlBinaryOperator.toString()});
        }
    }
}
