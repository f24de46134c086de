/*
 * Contract for one page of query results: the page's items plus a separately reported item total.
 */
package com.caldanor.edp.wf.runtime.query;

import java.util.List;

/**
 分页接口
*/
public interface Page<T> {
	int getTotalItems();

	List<T> getContent();
}
