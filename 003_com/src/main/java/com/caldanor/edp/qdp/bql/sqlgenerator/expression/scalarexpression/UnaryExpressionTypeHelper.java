/*
 * Maps the three unary operator types, BitwiseNot, Negative and Positive, to the SQL prefixes "~",
 * "-" and "+".
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UnaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.concurrent.ConcurrentHashMap;

public class UnaryExpressionTypeHelper {
    private ConcurrentHashMap<UnaryExpressionType, String> _dic;

    public UnaryExpressionTypeHelper() {
        _dic = new ConcurrentHashMap<>();
        _dic.put(UnaryExpressionType.BitwiseNot, "~");
        _dic.put(UnaryExpressionType.Negative, "-");
        _dic.put(UnaryExpressionType.Positive, "+");
    }

    /**
     * A type with no entry raises a BqlException with UNSUPPORT_ENUM_VALUE, passing
     * "UnaryExpressionType" and the type's text. A fresh table is built for each helper instance.
     */
    public String generateSpecificType(UnaryExpressionType type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        }
        throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"UnaryExpressionType", type.toString()});

    }
}
