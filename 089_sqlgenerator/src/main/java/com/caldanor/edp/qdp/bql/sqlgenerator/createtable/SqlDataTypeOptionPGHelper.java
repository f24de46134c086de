/*
 * Translates a BQL column data type option into the PostgreSQL type keyword. It uses a lookup
 * table filled in the constructor and throws a BqlException for any option the table lacks.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionPGHelper {
    /**
     * Filled separately for each instance. Options absent from this map reach the exception branch
     * of generateSpecificType.
     */
    private HashMap<SqlDataTypeOption, String> _dic = new HashMap<>();

    public SqlDataTypeOptionPGHelper() {
        _dic.put(SqlDataTypeOption.Char, "CHAR");
        // DateTime and Timestamp both become TIMESTAMP, and Image becomes BYTEA, PostgreSQL's
        // binary type.
        _dic.put(SqlDataTypeOption.DateTime, "TIMESTAMP");
        _dic.put(SqlDataTypeOption.Decimal, "DECIMAL");
        _dic.put(SqlDataTypeOption.Image, "BYTEA");
        _dic.put(SqlDataTypeOption.Int, "INT");
        // None maps to an empty string, so no type keyword text is produced for it.
        _dic.put(SqlDataTypeOption.None, "");
        _dic.put(SqlDataTypeOption.Text, "TEXT");
        _dic.put(SqlDataTypeOption.Timestamp, "TIMESTAMP");
        _dic.put(SqlDataTypeOption.VarChar, "VARCHAR");
        _dic.put(SqlDataTypeOption.Date, "DATE");
    }

    public String generateSpecificType(SqlDataTypeOption type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        } else {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"SqlDataTypeOption", type.toString()});
        }
    }
}
