/*
 * Maps the two ternary types, Between and NotBetween, to their SQL keyword text, using a
 * per-instance map that the constructor fills.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanTernaryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.concurrent.ConcurrentHashMap;

public class BooleanTernaryExpressionTypeHelper {

    private ConcurrentHashMap<BooleanTernaryExpressionType, String> _dic;

    public BooleanTernaryExpressionTypeHelper() {

        _dic = new ConcurrentHashMap<BooleanTernaryExpressionType, String>();

        _dic.put(BooleanTernaryExpressionType.Between, "BETWEEN");
        _dic.put(BooleanTernaryExpressionType.NotBetween, "NOT BETWEEN");
    }

    /**
     * Returns the keyword for a mapped type. Any other value throws BqlException with
     * UNSUPPORT_ENUM_VALUE, naming the enum and the value. A null type throws NullPointerException
     * from ConcurrentHashMap.containsKey.
     */
    public String generateSpecificType(BooleanTernaryExpressionType type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        } else {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),
                                   new String[]{BooleanTernaryExpressionType.class.getSimpleName(), type.toString()});
        }
    }

}
