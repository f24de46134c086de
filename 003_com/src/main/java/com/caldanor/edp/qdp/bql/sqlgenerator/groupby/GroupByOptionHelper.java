/*
 * Maps a GROUP BY option to its SQL keyword through a lookup table filled in the constructor with
 * Cube and Rollup only.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.groupby;

import com.caldanor.edp.qdp.bql.dom.groupby.GroupByOption;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

public class GroupByOptionHelper {
	private HashMap<GroupByOption, String> _dic;

	public GroupByOptionHelper() {
		_dic = new HashMap<GroupByOption, String>();

		_dic.put(GroupByOption.Cube, "CUBE");
		_dic.put(GroupByOption.Rollup, "ROLLUP");
	}

	public String generateSpecificType(GroupByOption option) {
		// Any value without an entry, including None, raises a BqlException with the
		// unsupported-enum code, the enum name and the value.
		if (_dic.containsKey(option)) {
			return _dic.get(option);
		} else {
			throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[]{"GroupByOption", option.toString()});
		}
	}
}
