/*
 * Unchecked exception whose fixed message states that read-only data may not be modified.
 */
package com.caldanor.edp.cef.entity.accessor.base;

  public class ReadonlyDataException extends RuntimeException
  {
		private static final String exceptionCode = "";
	  private static final String resourceFile = "";
		private static final String messageCode = "";

	  public ReadonlyDataException() {
		  super("只读数据不允许修改");
	  }
  }
