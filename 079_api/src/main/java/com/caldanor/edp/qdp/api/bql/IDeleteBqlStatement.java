package com.caldanor.edp.qdp.api.bql;

import com.caldanor.edp.cef.entity.condition.FilterCondition;

import java.util.List;

/**
 * 删除语句接口类
 *
 */
public interface IDeleteBqlStatement {
	/**
	 * 目标BE
	 *
	 * @return BE编号
	 */
	String getTargetEntity();

	/**
	 * 目标内置对象属性列表,为null或空列表时，表示所有属性
	 *
	 * @return 所有的目标属性
	 */
	List<String> getTargetProps();

	/**
	 * 过滤条件列表
	 *
	 * @return 过滤条件列表
	 */
	List<FilterCondition> getFilterConditions();
}
