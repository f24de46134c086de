/*
 * Translates a SqlDataTypeOption into the HighGo type keyword for generated SQL, using a lookup
 * table the constructor fills. Any option not in the table is rejected with a BqlException.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionHighGoHelper {
    private HashMap<SqlDataTypeOption, String> _dic = new HashMap<>();

    public SqlDataTypeOptionHighGoHelper() {
        _dic.put(SqlDataTypeOption.Char, "CHAR");
        _dic.put(SqlDataTypeOption.Date, "DATE");
        _dic.put(SqlDataTypeOption.DateTime, "TIMESTAMP");
        _dic.put(SqlDataTypeOption.Decimal, "DECIMAL");
        _dic.put(SqlDataTypeOption.Image, "BYTEA");
        _dic.put(SqlDataTypeOption.Int, "INT");
        // None maps to an empty string, so a reference with no type option yields no keyword
        // rather than an error.
        _dic.put(SqlDataTypeOption.None, "");
        _dic.put(SqlDataTypeOption.Text, "TEXT");
        _dic.put(SqlDataTypeOption.VarChar, "VARCHAR");
    }

    /**
     * For example, DateTime gives "TIMESTAMP" and Image gives "BYTEA". A null type is never a key,
     * so it reaches the else branch, where type.toString() throws NullPointerException.
     */
    public String generateSpecificType(SqlDataTypeOption type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        } else {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"SqlDataTypeOption", type.toString()});
        }
    }
}
