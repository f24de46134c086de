/*
 * Translates a data type option into the DM type keyword written into the SQL, using a lookup
 * table that the constructor fills once per instance.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionDMHelper {

    /**
     * Option-to-keyword table. None is also mapped, so it produces no text instead of an error.
     */
    private HashMap<SqlDataTypeOption, String> _dic = new HashMap<SqlDataTypeOption, String>();

    public SqlDataTypeOptionDMHelper(){
        _dic.put(SqlDataTypeOption.Char, "CHAR");
        _dic.put(SqlDataTypeOption.Date, "DATE");
        _dic.put(SqlDataTypeOption.DateTime, "DATETIME");
        _dic.put(SqlDataTypeOption.Decimal, "DECIMAL");
        _dic.put(SqlDataTypeOption.Image, "IMAGE");
        _dic.put(SqlDataTypeOption.Int, "INT");
        _dic.put(SqlDataTypeOption.None, "");
        _dic.put(SqlDataTypeOption.Text, "TEXT");
        _dic.put(SqlDataTypeOption.Timestamp, "TIMESTAMP");
        _dic.put(SqlDataTypeOption.VarChar, "VARCHAR");
    }

    /**
     * An option missing from the table raises BqlException UNSUPPORT_ENUM_VALUE, naming the enum
     * and the value. A null option is not a key either, and its toString call then throws
     * NullPointerException.
     */
    public String generateSpecificType(SqlDataTypeOption type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        } else {
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"SqlDataTypeOption", type.toString()});
        }
    }


}
