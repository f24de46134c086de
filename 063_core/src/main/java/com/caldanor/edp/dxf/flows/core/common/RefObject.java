/*
 * Holds one value in a public field that anyone can reassign.
 */
package com.caldanor.edp.dxf.flows.core.common;

public final class RefObject<T> {
	public T argvalue;

	public RefObject(T refArg) {
		argvalue = refArg;
	}
}
