/*
 * Maps each arithmetic and bitwise binary operator type to its SQL symbol. The table is filled in
 * the constructor and read by generateSpecificType.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.BinaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class BinaryExpressionTypeHelper {
    private HashMap<BinaryExpressionType, String> _dic;

    public BinaryExpressionTypeHelper() {
        _dic = new HashMap<>();
        _dic.put(BinaryExpressionType.Add, "+");
        _dic.put(BinaryExpressionType.BitwiseAnd, "&");
        _dic.put(BinaryExpressionType.BitwiseOr, "|");
        _dic.put(BinaryExpressionType.BitwiseXor, "^");
        _dic.put(BinaryExpressionType.Divide, "/");
        _dic.put(BinaryExpressionType.Modulus, "%");
        _dic.put(BinaryExpressionType.Multiply, "*");
        _dic.put(BinaryExpressionType.Subtract, "-");
    }

    /**
     * Returns the symbol for a mapped type, so Modulus gives "%". A type without an entry raises a
     * BqlException with UNSUPPORT_ENUM_VALUE, carrying "BinaryExpressionType" and the type's text
     * as arguments.
     */
    public String generateSpecificType(BinaryExpressionType type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        }
        throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"BinaryExpressionType", type.toString()});

    }
}
