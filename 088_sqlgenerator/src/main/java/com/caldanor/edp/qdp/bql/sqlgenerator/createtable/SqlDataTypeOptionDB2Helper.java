/*
 * Translates dialect-neutral SqlDataTypeOption values into DB2 type keywords through a fixed
 * lookup table filled in the constructor.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class SqlDataTypeOptionDB2Helper {
	private HashMap<SqlDataTypeOption, String> _dic = new HashMap<SqlDataTypeOption, String>();

	public SqlDataTypeOptionDB2Helper() {
		_dic.put(SqlDataTypeOption.Char, "CHAR");
		_dic.put(SqlDataTypeOption.VarChar, "VARCHAR");
		_dic.put(SqlDataTypeOption.Date, "DATE");
		_dic.put(SqlDataTypeOption.DateTime, "TIMESTAMP");
		_dic.put(SqlDataTypeOption.Int, "INT");
		_dic.put(SqlDataTypeOption.Decimal, "DECIMAL");

		_dic.put(SqlDataTypeOption.Image, "BLOB");
		_dic.put(SqlDataTypeOption.Text, "CLOB");
	}

	/**
	 * Returns the mapped keyword, e.g. DateTime gives TIMESTAMP and Image gives BLOB. Any option
	 * not among the eight entries raises BqlException with UNSUPPORT_ENUM_VALUE, naming the enum
	 * and the option.
	 */
	public String generateSpecificType(SqlDataTypeOption type) {
		if (_dic.containsKey(type)) {
			return _dic.get(type);
		}

		throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"SqlDataTypeOption", type.toString()});
	}

}
