/*
 * Maps an insert option to its keyword; Into and None both give INTO, so an omitted option renders
 * the same as an explicit one.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.insert.InsertOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class InsertOptionHelper {
	private HashMap<InsertOption, String> _dic = new HashMap<InsertOption, String>();

	public InsertOptionHelper() {
		_dic.put(InsertOption.Into, "INTO");
		_dic.put(InsertOption.None, "INTO");
		_dic.put(InsertOption.Over, "OVER");
	}

	public String generateSpecificType(InsertOption insertOption) {
		if (_dic.containsKey(insertOption)) {
			return _dic.get(insertOption);
		}
		// Options absent from the map raise UNSUPPORT_ENUM_VALUE; a null option instead fails at
		// toString.
		throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"InsertOption", insertOption.toString()});
	}
}
