package com.caldanor.edp.bef.entity.exception;

/**
 * Base of the BE exceptions. Unchecked, so it can be thrown without a throws clause.
 */
public class BefExceptionBase extends RuntimeException
{
	public BefExceptionBase(String errorCode, String message, Exception innerException, ExceptionLevel level, boolean bizException)
	{
		super(message, innerException);
	}
}
