/*
 * Declares an update statement held as one settable string.
 */
package com.caldanor.edp.qdp.api.bql;

public interface IStaticUpdBqlStatement {

	String getBql();

	void setBql(String bql);
}
