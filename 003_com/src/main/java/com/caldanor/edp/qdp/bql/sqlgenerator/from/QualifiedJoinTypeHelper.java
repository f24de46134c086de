/*
 * Maps qualified join types to the SQL words placed before JOIN, using a lookup table built in the
 * constructor. QualifiedJoinGenerator creates a new helper on each call.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoinType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

import java.util.HashMap;

/**
 * 修饰连接类型辅助类
 *
 */
public class QualifiedJoinTypeHelper
{
	/**
	 * Holds five entries. Comma maps to a bare comma because the join generator writes no JOIN
	 * keyword for that type.
	 */
	private HashMap<QualifiedJoinType, String> _dic;

	public QualifiedJoinTypeHelper()
	{
		_dic = new HashMap<QualifiedJoinType, String>();
		_dic.put(QualifiedJoinType.Comma, ",");
		_dic.put(QualifiedJoinType.Inner, "INNER");
		_dic.put(QualifiedJoinType.LeftOuter, "LEFT OUTER");
		_dic.put(QualifiedJoinType.RightOuter, "RIGHT OUTER");
		_dic.put(QualifiedJoinType.FullOuter, "FULL OUTER");
	}

	/**
	 * 获取指定类型的SQL
	 *
	 * @param type
	 * @return
	 *
	 */
	public String generateSpecificType(QualifiedJoinType type)
	{
		if (_dic.containsKey(type))
		{
			return _dic.get(type);
		}
		else
		{
			// A type with no entry raises UNSUPPORT_ENUM_VALUE, with the enum name and the value's
			// text as arguments.
			throw new BqlException(ErrorCode.UNSUPPORT_ENUM_VALUE.getCode(), new String[] { "QualifiedJoinType", type.toString() });
		}
	}
}
