/*
 * Translates each SqlDataTypeOption into the column type name written in CREATE TABLE SQL, and
 * fails with an unsupported-enum error for any option that has no entry.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionOscarHelper {

	public SqlDataTypeOptionOscarHelper() {
		_dic = new HashMap<>();
		_dic.put(SqlDataTypeOption.Char, "CHAR");
		_dic.put(SqlDataTypeOption.Date, "DATE");
		// DateTime shares DATE with Date, so both options produce the same column type.
		_dic.put(SqlDataTypeOption.DateTime, "DATE");
		_dic.put(SqlDataTypeOption.Decimal, "DECIMAL");
		_dic.put(SqlDataTypeOption.Image, "BLOB");
		_dic.put(SqlDataTypeOption.Int, "NUMBER");
		// None maps to an empty string, so the caller appends nothing for it.
		_dic.put(SqlDataTypeOption.None, "");
		_dic.put(SqlDataTypeOption.Text, "CLOB");
		_dic.put(SqlDataTypeOption.Time, "TIME");
		_dic.put(SqlDataTypeOption.Timestamp, "TIMESTAMP");
		_dic.put(SqlDataTypeOption.VarChar, "VARCHAR");
	}

	private HashMap<SqlDataTypeOption, String> _dic;

	public String generateSpecificType(SqlDataTypeOption type) {
		if (_dic.containsKey(type)) {
			return _dic.get(type);
		}
		// The error carries the enum's simple name and the rejected value as its message
		// arguments.
		throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{SqlDataTypeOption.class.getSimpleName(), type.toString()});
	}
}
