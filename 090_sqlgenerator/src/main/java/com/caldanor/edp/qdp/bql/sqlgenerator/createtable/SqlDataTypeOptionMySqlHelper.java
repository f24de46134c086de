/*
 * Maps each supported SqlDataTypeOption to the MySQL type keyword that is written into the
 * generated SQL. The map is built in the constructor of every instance, and it is only read after
 * that. Looking up an option that has no entry throws, so an option missing from this table cannot
 * reach the output.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionMySqlHelper {
    /**
     * &lt;SqlDataTypeOption,String>
     */
    private HashMap<SqlDataTypeOption, String> _dic;
    /**
     * Both Char and VarChar map to CHAR, and Int maps to SIGNED, so a later caller cannot tell
     * those pairs apart from the returned text.
     */
    public SqlDataTypeOptionMySqlHelper() {
        _dic = new HashMap<SqlDataTypeOption, String>();
        _dic.put(SqlDataTypeOption.Char, "CHAR");
        _dic.put(SqlDataTypeOption.Date, "DATE");
        _dic.put(SqlDataTypeOption.DateTime, "DATETIME");
        _dic.put(SqlDataTypeOption.Decimal, "DECIMAL");
        _dic.put(SqlDataTypeOption.Image, "BLOB");
        _dic.put(SqlDataTypeOption.Int, "SIGNED");
        _dic.put(SqlDataTypeOption.None, "");
        _dic.put(SqlDataTypeOption.Text, "TEXT");
        _dic.put(SqlDataTypeOption.Timestamp, "TIMESTAMP");
        _dic.put(SqlDataTypeOption.VarChar, "CHAR");

    }

    /**
     * Returns the mapped keyword for the given option. For example, Image returns BLOB and
     * DateTime returns DATETIME.
     */
    public String generateSpecificType(SqlDataTypeOption type) {
        if (_dic.containsKey(type)) {
            return _dic.get(type);
        }
        else {
            // The exception carries the enum type name and the value that failed. A null option
            // also ends up here, because containsKey(null) is false, and type.toString() then
            // throws a NullPointerException.
            throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),new String[]{"SqlDataTypeOption",type.toString()});
        }
    }
}
