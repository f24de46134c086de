package com.caldanor.edp.qdp.api.bql;

import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;

import java.util.List;

/**
 * insert语句接口类
 *
 */
public interface IInsertBqlStatement {
	/**
	 * 目标BE
	 *
	 * @return BE编号
	 */

	String getTargetEntity();

	/**
	 * 目标内置实体属性列表
	 *
	 * @return 所有的目标属性
	 */
	List<String> getTargetProps();

	/**
	 * 源BE
	 *
	 * @return BE编号
	 */
	String getSrcEntities();

	/**
	 * 源BE
	 *
	 * @param value BE编号
	 */
	void setSrcEntities(String value);

	/**
	 * 源属性
	 *
	 * @return 所有的目标属性
	 */
	List<String> getSrcProps();

	/**
	 * 过滤条件列表
	 *
	 * @return 过滤条件列表
	 */
	List<FilterCondition> getFilterConditions();

	/**
	 * 排序条件列表
	 *
	 * @return 排序条件列表
	 */
	List<SortCondition> getSortConditions();

	/**
	 * 聚合过滤条件
	 *
	 * @return 聚合过滤条件
	 */
	List<FilterCondition> getHavingConditions();

	/**
	 * 分组条件
	 *
	 * @return 分组条件
	 */
	List<String> getGroupbyField();
}
