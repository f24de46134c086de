/*
 * A constraint on a property or parameter, described here only by a kind string.
 */
package com.caldanor.edp.caf.cef.schema.element;

public interface Constraint {
	String getKind();
}
