package com.caldanor.edp.qdp.api.bql;

import com.caldanor.edp.cef.entity.condition.FilterCondition;

import java.util.List;

/**
 * update语句接口类
 *
 */

public interface IUpdBqlStatement extends IBqlStatement {

	/// <summary>
	/// 目标BE
	/// </summary>
	String getTargetEntity();

	/// <summary>
	/// 目标内置对象属性列表，为null或空列表时，表示所有属性
	/// </summary>
	List<String> getTargetProps();

	/// <summary>
	/// 源BE
	/// </summary>
	String getSrcEntities();

	/**
	 * Replaces the source entity string. The target entity and property lists have getters only.
	 */
	void setSrcEntities(String value);

	/// <summary>
	/// 源属性
	/// </summary>
	List<String> getSrcProps();

	/// <summary>
	/// 过滤条件列表
	/// </summary>
	List<FilterCondition> getFilterConditions();
}
