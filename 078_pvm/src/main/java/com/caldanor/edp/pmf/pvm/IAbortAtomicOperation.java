/*
 * A member-less marker subtype of IAtomicOperation that types the abort operations.
 */
package com.caldanor.edp.pmf.pvm;

public interface IAbortAtomicOperation extends IAtomicOperation
{
}
