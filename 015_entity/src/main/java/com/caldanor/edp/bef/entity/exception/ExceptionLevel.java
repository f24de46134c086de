/*
 * Three shared level constants; having no fields, they differ only by identity.
 */
package com.caldanor.edp.bef.entity.exception;

public class ExceptionLevel
{
	public static final ExceptionLevel Error = new ExceptionLevel();
	public static final ExceptionLevel Warning = new ExceptionLevel();
	public static final ExceptionLevel Info = new ExceptionLevel();
}
