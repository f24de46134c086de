/*
 * Unchecked exception for unexpected system failures; the wrapping constructor supplies a generic
 * user-facing message.
 */
package com.caldanor.edp.bef.entity.exception;

public class BefFatalException extends RuntimeException
{
	private static final String ErrorCode = "Bef";
	private static final String ErrorMessage = "系统发生未知异常, 请关闭当前功能并尝试重新打开";

	/**
	 * Keeps the wrapped exception as the cause, so its stack trace survives.
	 */
	public BefFatalException(RuntimeException innerException)
	{
		super(ErrorMessage, innerException);
	}

	public BefFatalException(String errorCode, String message)
	{
		super(message);
	}
}
