/*
 * Plain mutable holder that pairs a list of IEntityData with a Pagination; IFSManager.query and
 * queryWithAuthInfo return it, and both fields stay null until set.
 */
package com.caldanor.edp.bff.api.manager;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.List;

public class QueryResult
{
	private java.util.List<IEntityData> result;
	/**
	 * Returns the stored list reference itself, not a copy.
	 */
	public final java.util.List<IEntityData> getResult()
	{
		return result;
	}
	public final void setResult(java.util.List<IEntityData> value)
	{
		result = value;
	}
	private Pagination pagination;
	public final Pagination getPagination()
	{
		return pagination;
	}
	public final void setPagination(Pagination value)
	{
		pagination = value;
	}
}
