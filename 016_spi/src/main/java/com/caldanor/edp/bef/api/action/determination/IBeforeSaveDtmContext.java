package com.caldanor.edp.bef.api.action.determination;

import com.caldanor.edp.cef.entity.condition.FilterCondition;

import java.util.List;

/**
 * Context of a before-save determination, which may narrow the rows the save writes.
 */
public interface IBeforeSaveDtmContext extends IDeterminationContext {
	void addDataSaveFilter(List<FilterCondition> filterConditions);
}
