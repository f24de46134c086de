/*
 * Unchecked exception for assigning a property through a read-only accessor.
 */
package com.caldanor.edp.bef.entity.exception;

public class SetReadonlyPropertyException extends RuntimeException
{
	private static final String ErrorCode = "Bef";
	private static final String ErrorMessage = "只读Accessor中属性不允许赋值。";
}
