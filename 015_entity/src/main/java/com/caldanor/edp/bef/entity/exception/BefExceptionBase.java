package com.caldanor.edp.bef.entity.exception;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

/**
 * Base of the BE exceptions. Unchecked, so it can be thrown without a throws clause; the code and the
 * business flag are read as of any CAFRuntimeException, the level through getLevel.
 */
public class BefExceptionBase extends CAFRuntimeException
{
	private final ExceptionLevel level;

	public BefExceptionBase(String errorCode, String message, Exception innerException, ExceptionLevel level, boolean bizException)
	{
		super("", errorCode, message, innerException, level == ExceptionLevel.Warning ? io.iec.edp.caf.commons.exception.ExceptionLevel.Warning
				: level == ExceptionLevel.Info ? io.iec.edp.caf.commons.exception.ExceptionLevel.Info : io.iec.edp.caf.commons.exception.ExceptionLevel.Error, bizException);
		this.level = level;
	}

	public ExceptionLevel getLevel()
	{
		return level;
	}
}
