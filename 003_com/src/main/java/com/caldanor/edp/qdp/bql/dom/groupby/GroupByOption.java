/*
 * Enumerates the GROUP BY keyword choices: None, Cube and Rollup.
 */
package com.caldanor.edp.qdp.bql.dom.groupby;

public enum   GroupByOption  //枚举表示有哪些Group By关键字
{
	None,
	Cube,
	Rollup
	;

}
