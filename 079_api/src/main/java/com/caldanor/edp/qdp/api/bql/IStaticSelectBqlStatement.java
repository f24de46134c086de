/*
 * Declares a select statement held as a settable query string plus its count query.
 */
package com.caldanor.edp.qdp.api.bql;

public interface IStaticSelectBqlStatement {

	String getBqlStr();

	void setBqlStr(String bqlStr);

	String getCountBql();

	void setCountBql(String countBql);

}
