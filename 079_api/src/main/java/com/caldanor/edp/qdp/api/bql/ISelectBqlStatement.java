package com.caldanor.edp.qdp.api.bql;

import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;

import java.util.List;

/**
 * select语句接口类
 *
 */
public interface ISelectBqlStatement extends IBqlStatement {

	/// <summary>
	/// 源BE
	/// </summary>
	String getSrcEntities();

	/**
	 * Only the source entities can be replaced through this interface; the filter, sort, having
	 * and group-by lists have getters only.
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

	/// <summary>
	/// 排序条件列表
	/// </summary>
	List<SortCondition> getSortConditions();

	/// <summary>
	/// 聚合过滤条件
	/// </summary>
	List<FilterCondition> getHavingConditions();

	/// <summary>
	/// 分组条件
	/// </summary>
	List<String> getGroupbyField();

	/// <summary>
	/// 总数查询语句
	/// </summary>
	String getCountBql();

}
