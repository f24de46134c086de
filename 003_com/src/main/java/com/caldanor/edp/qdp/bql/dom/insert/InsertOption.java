/*
 * Enumerates the insert keyword choices an InsertStatement can carry: None, Into and Over.
 */
package com.caldanor.edp.qdp.bql.dom.insert;

public enum  InsertOption
{
        None,
	Into,
	Over
	;
}
