/*
 * A many-to-one association whose private source and target column getters return null unless a
 * subclass overrides them.
 */
package com.caldanor.edp.cef.api.association;

public class Many2OneAssociation extends CefBaseAssociation {
	public String getPrivateTargetColumn() {
		return null;
	}

	public String getPrivateSourceColumn() {
		return null;
	}

}
