/*
 * Maps join hint enum values to their SQL keywords through a lookup table filled in the
 * constructor. A value missing from the table raises UNSUPPORT_ENUM_VALUE.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.JoinHint;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

/**
 * 连接提示辅助类
 *
 */
public class JoinHintHelper
{
	/**
	 * Holds exactly four entries. JoinHint.None is not among them, so QualifiedJoinGenerator must
	 * screen it out before calling generateSpecificType.
	 */
	private HashMap<JoinHint, String> _dic;

	public JoinHintHelper()
	{
		_dic = new HashMap();
		_dic.put(JoinHint.Hash, "HASH");
		_dic.put(JoinHint.Loop, "LOOP");
		_dic.put(JoinHint.Merge, "MERGE");
		_dic.put(JoinHint.Remote, "REMOTE");
	}

	/**
	 * 获取指定类型的SQL
	 *
	 * @param joinHint
	 * @return
	 *
	 */
	public String generateSpecificType(JoinHint joinHint)
	{
		if (_dic.containsKey(joinHint))
		{
			return _dic.get(joinHint);
		}
		else
		{
			// The error arguments are the enum name and the value's text.
			throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[] { "JoinHint", joinHint.toString() });
		}
	}
}
