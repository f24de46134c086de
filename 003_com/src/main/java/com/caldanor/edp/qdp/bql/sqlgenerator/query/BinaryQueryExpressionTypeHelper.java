/*
 * Looks up the SQL keyword for a set-operation type in a table built per instance. Union, mapped
 * to UNION, is the sole entry.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class BinaryQueryExpressionTypeHelper {
    private HashMap<BinaryQueryExpressionType, String> _dic = new HashMap<>();

    public BinaryQueryExpressionTypeHelper() {
        _dic.put(BinaryQueryExpressionType.Union, "UNION");
    }

    /**
     * @param type 查询表达式中的查询表达式类型
     * @return 对应的自然规则库中的查询表达式类型
     */
    public String generateSpecificType(BinaryQueryExpressionType type) {
        // Every other type throws UNSUPPORT_ENUM_VALUE naming the enum and the value. A null type
        // misses and then fails in toString.
        if (_dic.containsKey(type))
            return _dic.get(type);
        throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),
                new String[]{"BinaryQueryExpressionType", type.toString()});
    }
}
