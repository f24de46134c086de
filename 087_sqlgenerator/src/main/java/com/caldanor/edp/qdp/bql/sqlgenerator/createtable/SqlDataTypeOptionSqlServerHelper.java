/*
 * Translates a SqlDataTypeOption into the matching SQL Server type keyword through a lookup table
 * that the constructor fills.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

public class SqlDataTypeOptionSqlServerHelper {
	/**
	 * Holds one entry per supported option, and a value missing from it is reported as
	 * unsupported.
	 */
	private java.util.HashMap<SqlDataTypeOption, String> _dic=new java.util.HashMap<SqlDataTypeOption, String>();

	public SqlDataTypeOptionSqlServerHelper() {
		_dic.put(SqlDataTypeOption.Char, "CHAR");
		_dic.put(SqlDataTypeOption.Date, "DATE");
		_dic.put(SqlDataTypeOption.DateTime, "DATETIME");
		_dic.put(SqlDataTypeOption.Decimal, "DECIMAL");
		_dic.put(SqlDataTypeOption.Image, "IMAGE");
		_dic.put(SqlDataTypeOption.Int, "INT");
		// None maps to an empty string, so that option writes no keyword at all.
		_dic.put(SqlDataTypeOption.None, "");
		_dic.put(SqlDataTypeOption.Text, "TEXT");
		_dic.put(SqlDataTypeOption.Timestamp, "TIMESTAMP");
		_dic.put(SqlDataTypeOption.VarChar, "VARCHAR");
	}

	/**
	 * Looks the option up in the table. An unmapped option throws BqlException with
	 * UNSUPPORT_ENUM_VALUE, naming the enum and the value. A null type is not in the table and
	 * fails at toString with a NullPointerException.
	 */
	public String generateSpecificType(SqlDataTypeOption type) {
		if(_dic.containsKey(type)) {
			return _dic.get(type);
		}

		throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(),new String[]{"SqlDataTypeOption", type.toString()});
	}
}
