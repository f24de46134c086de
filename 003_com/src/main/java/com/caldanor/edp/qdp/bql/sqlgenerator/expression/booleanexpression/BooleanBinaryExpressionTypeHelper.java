/*
 * Maps the two supported binary boolean types, And and Or, to their SQL keywords, using a
 * per-instance map that the constructor fills.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanBinaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.concurrent.ConcurrentHashMap;

public class BooleanBinaryExpressionTypeHelper {

    private ConcurrentHashMap<BooleanBinaryExpressionType, String> _dic;

    public BooleanBinaryExpressionTypeHelper() {

        _dic = new ConcurrentHashMap<BooleanBinaryExpressionType, String>();

        _dic.put(BooleanBinaryExpressionType.And, "AND");
        _dic.put(BooleanBinaryExpressionType.Or, "OR");
    }

    /**
     * Returns the keyword for a mapped type. Any other value throws BqlException with
     * UNSUPPORT_ENUM_VALUE, the enum's simple name and the value. A null type throws
     * NullPointerException from ConcurrentHashMap.containsKey.
     */
    public String generateSpecificType(BooleanBinaryExpressionType type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        } else {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),
                    new String[]{BooleanBinaryExpressionType.class.getSimpleName(), type.toString()});
        }
    }

}
