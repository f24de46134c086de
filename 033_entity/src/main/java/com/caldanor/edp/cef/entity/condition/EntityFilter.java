/*
 * Gathers what a query needs: filter conditions, sort conditions, an optional field restriction
 * and paging. Both condition lists and the Pagination start empty but non-null, while the fields
 * filter starts null.
 */
package com.caldanor.edp.cef.entity.condition;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;

import java.util.ArrayList;
import java.util.List;

/**
 * Query filter: conditions, sorts, fields and paging.
 */
public class EntityFilter {
	private ArrayList<FilterCondition> filterConditions = new ArrayList<>();
	private ArrayList<SortCondition> sortConditions = new ArrayList<>();
	private FieldsFilter fieldsFilter;
	private boolean isUsePagination;
	private Pagination pagination = new Pagination();

	public ArrayList<FilterCondition> getFilterConditions() {
		return filterConditions;
	}

	/**
	 * Swaps in the caller's list itself, so addFilterConditions then appends to that list.
	 */
	public void setFilterConditions(ArrayList<FilterCondition> value) {
		filterConditions = value;
	}

	public void addFilterConditions(List<FilterCondition> conditions) {
		filterConditions.addAll(conditions);
	}

	public ArrayList<SortCondition> getSortConditions() {
		return sortConditions;
	}

	public void setSortConditions(ArrayList<SortCondition> value) {
		sortConditions = value;
	}

	/**
	 * Appends to the current list, which may be one passed to setSortConditions.
	 */
	public void addSortConditions(ArrayList<SortCondition> value) {
		sortConditions.addAll(value);
	}

	public FieldsFilter getFieldsFilter() {
		return fieldsFilter;
	}

	public void setFieldsFilter(FieldsFilter value) {
		fieldsFilter = value;
	}

	public boolean getIsUsePagination() {
		return isUsePagination;
	}

	public void setIsUsePagination(boolean value) {
		isUsePagination = value;
	}

	/**
	 * The object itself, not a copy; changes made through it change this filter.
	 */
	public Pagination getPagination() {
		return pagination;
	}

	public void setPagination(Pagination value) {
		pagination = value;
	}
}
