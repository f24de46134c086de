/*
 * Error-level exception raised when code tries to change a read-only collection.
 */
package com.caldanor.edp.bef.entity.exception;

public class BefCollectionReadonlyException extends BefExceptionBase
{
	public BefCollectionReadonlyException()
	{
		super("", "无法修改只读的集合", null, ExceptionLevel.Error, false);
	}
}
