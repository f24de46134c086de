/*
 * Holds lists of filter conditions keyed by a code for a node save, in a map that starts empty.
 */
package com.caldanor.edp.cef.entity.repository;

import com.caldanor.edp.cef.entity.condition.FilterCondition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeSaveParameter {
	private Map<String, List<FilterCondition>> dataFilters = new HashMap<String, List<FilterCondition>>();

	public Map<String, List<FilterCondition>> getDataFilters() {
		// Returns the live map, so callers register filters by putting lists into it.
		return this.dataFilters;
	}

	public List<FilterCondition> getDataFilter(String code) {
		// Returns null for a code with no registered list.
		return dataFilters.get(code);
	}
}
