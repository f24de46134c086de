/*
 * Page request with a page index, page size and optional sort order, created only through the
 * static factories and never changed afterward; values are stored as given without range checks.
 */
package com.caldanor.edp.wf.runtime.query;

public class Pageable {

	private int pageIndex;
	private int pageSize;
	private Order order;

	private Pageable(int pageIndex, int pageSize, Order order) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.order = order;
	}

	public static Pageable of(int pageIndex, int pageSize) {
		// Order stays null here, so callers of getOrder must handle an unordered request.
		return new Pageable(pageIndex, pageSize, null);
	}

	public static Pageable of(int pageIndex, int pageSize, Order order) {
		return new Pageable(pageIndex, pageSize, order);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public Order getOrder() {
		return order;
	}
}
