/*
 * Maps each AssignmentKind to the operator text used in a SQL SET assignment. The table is filled
 * once in the constructor. A lookup returns the operator, and any kind not in the table raises a
 * BqlException instead of yielding null.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.update;

import com.caldanor.edp.qdp.bql.dom.update.AssignmentKind;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class AssignmentKindHelper {
    /**
     * Holds nine entries, from plain "=" to compound operators such as "+=" and "^=".
     */
    private HashMap<AssignmentKind, String> _dic;

    public AssignmentKindHelper() {
        _dic = new HashMap<AssignmentKind, String>();
        _dic.put(AssignmentKind.AddEquals, "+=");
        _dic.put(AssignmentKind.BitwiseAndEquals, "&=");
        _dic.put(AssignmentKind.BitwiseOrEquals, "|=");
        _dic.put(AssignmentKind.BitwiseXorEquals, "^=");
        _dic.put(AssignmentKind.DivideEquals, "/=");
        _dic.put(AssignmentKind.Equals, "=");
        _dic.put(AssignmentKind.ModEquals, "%=");
        _dic.put(AssignmentKind.MultiplyEquals, "*=");
        _dic.put(AssignmentKind.SubtractEquals, "-=");
    }

    public String generateSpecificType(AssignmentKind kind) {
        if (_dic.containsKey(kind)) {
            return _dic.get(kind);
        } else {
            // The error carries the enum name and the unmatched value as message arguments.
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"AssignmentKind", kind.toString()});
        }
    }
}
