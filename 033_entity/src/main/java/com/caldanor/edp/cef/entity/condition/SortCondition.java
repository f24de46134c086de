/*
 * Names one field to order by and its direction, which stays Asc unless the two-argument
 * constructor or setSortType changes it.
 */
package com.caldanor.edp.cef.entity.condition;

/**
 * Sort on one field.
 */
public class SortCondition {
	private String sortField;
	private SortType sortType = SortType.Asc;

	public SortCondition() {
	}

	public SortCondition(String sortField) {
		this.sortField = sortField;
	}

	/**
	 * A null sortType is kept as given, not replaced by Asc.
	 */
	public SortCondition(String sortField, SortType sortType) {
		this.sortField = sortField;
		this.sortType = sortType;
	}

	public String getSortField() {
		return sortField;
	}

	public void setSortField(String value) {
		sortField = value;
	}

	public SortType getSortType() {
		return sortType;
	}

	public void setSortType(SortType value) {
		sortType = value;
	}
}
