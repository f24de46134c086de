/*
 * Maps each of the eleven listed comparison types to its operator text, including !=, !>, !< and
 * the outer-join forms *= and =*. The map is filled per instance by the constructor.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class BooleanComparisonTypeHelper {

    private HashMap<BooleanComparisonType, String> _dic;

    public BooleanComparisonTypeHelper() {

        _dic = new HashMap<BooleanComparisonType, String>();

        _dic.put(BooleanComparisonType.Equals, "=");
        _dic.put(BooleanComparisonType.GreaterThan, ">");
        _dic.put(BooleanComparisonType.GreaterThanOrEqualTo, ">=");
        _dic.put(BooleanComparisonType.LeftOuterJoin, "*=");
        _dic.put(BooleanComparisonType.LessThan, "<");
        _dic.put(BooleanComparisonType.LessThanOrEqualTo, "<=");
        _dic.put(BooleanComparisonType.NotEqualToBrackets, "<>");
        _dic.put(BooleanComparisonType.NotEqualToExclamation, "!=");
        _dic.put(BooleanComparisonType.NotGreaterThan, "!>");
        _dic.put(BooleanComparisonType.NotLessThan, "!<");
        _dic.put(BooleanComparisonType.RightOuterJoin, "=*");
    }

    /**
     * Returns the mapped operator text, or throws BqlException carrying UNSUPPORT_ENUM_VALUE, the
     * enum's simple name and the value.
     */
    public String generateSpecificType(BooleanComparisonType type) {

        // A HashMap accepts a null key, so a null type reaches the else branch and then fails with
        // NullPointerException at type.toString() rather than with BqlException.
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        } else {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),
                                   new String[]{BooleanComparisonType.class.getSimpleName(), type.toString()});
        }
    }
}
