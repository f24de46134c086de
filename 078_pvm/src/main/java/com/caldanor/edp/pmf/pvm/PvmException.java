/*
 * A runtime exception carrying a code string and format parameters. getMessage fills the stored
 * pattern with String.format. For example, "activity [%1$s] has duplicate transition [%2$s]" with
 * {"A1","go"} becomes "activity [A1] has duplicate transition [go]". A literal percent sign in a
 * pattern must be written as %%.
 */
package com.caldanor.edp.pmf.pvm;

/** 
 PVM异常
*/
public class PvmException extends RuntimeException
{
	private String exceptionCode;
	public String getExceptionCode()
	{
		return this.exceptionCode;
	}

	private String[] messageParams;
	public String[] getMessageParams()
	{
		return messageParams;
	}

	public PvmException(String exceptionCode, String message, String[] messageParams, Exception innerException)
	{
		super(message, innerException);
		this.exceptionCode = exceptionCode;
		this.messageParams = messageParams;
	}

	@Override
	public String getMessage()
	{
		String message = super.getMessage();
		message = String.format(message, (Object[]) messageParams);
		return message;
	}
}
