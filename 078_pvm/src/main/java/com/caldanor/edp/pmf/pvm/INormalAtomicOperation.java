/*
 * A member-less marker subtype of IAtomicOperation that types the non-abort operations.
 */
package com.caldanor.edp.pmf.pvm;

public interface INormalAtomicOperation extends IAtomicOperation
{
}
