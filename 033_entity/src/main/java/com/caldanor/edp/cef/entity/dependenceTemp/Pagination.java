package com.caldanor.edp.cef.entity.dependenceTemp;

/**
 * Page of a query: size, 1-based index and the total row count found.
 */
public class Pagination {
	private int pageSize;
	private int pageIndex;
	private int totalCount;

	public Pagination() {
	}

	public Pagination(int pageSize, int pageIndex) {
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int value) {
		pageSize = value;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int value) {
		pageIndex = value;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int value) {
		totalCount = value;
	}

	/** Number of pages that hold totalCount rows; 0 without a page size. */
	public int getPageCount() {
		return pageSize <= 0 ? 0 : (totalCount + pageSize - 1) / pageSize;
	}
}
